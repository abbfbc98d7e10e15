/*
 * Loads pages of inspection orders in the pending-evaluation state for the service-side list and
 * publishes them through orderList. Failure messages go to messageLiveData instead. getList runs
 * the repository call on the IO dispatcher and then edits the single list held inside orderList:
 * page 1 replaces its contents, while later pages append to them.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service

import androidx.lifecycle.MutableLiveData
import com.pelralia.http.base.BaseResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.response.OrderInfoInspectResp
import com.pelralia.siter.manager.model.response.OrderListResp
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 服务人员端，待评价
 */
class InspectWaitEvaluateServiceViewModel : AbstractDIViewModel() {
    val orderRepository by RepositoryProvider.instance.getLazy<OrderRepository>()
    /**
     * Holds one mutable list that getList edits in place; it starts as an empty list, so observers
     * never receive null from the initial value.
     */
    var orderList = MutableLiveData<MutableList<OrderInfoInspectData>>(arrayListOf())
    val messageLiveData = MutableLiveData<String>()

    /**
     * Example: if page 1 returns 10 orders, the list holds 10 items; if page 2 then returns 4, it
     * holds 14. On page 1 the items are cleared even when the response's data list is null.
     */
    fun getList(pageNum: Int, projectName: String?) {
        launch {
            val resp: BaseResponse<OrderListResp<OrderInfoInspectResp>> = withContext(Dispatchers.IO) {
                orderRepository.getInspectOrders(
                    AppPrefs.instance.token,
                    OrderState.PendingEvaluation.value,
                    pageNum,
                    pageSize = 10,
                    projectName = projectName
                )
            }
            // On failure the shown list stays as it was and the message is posted.
            if (resp.success) {
                if (pageNum == 1) {
                    orderList.value?.clear()
                    resp.data.list?.map {
                        orderList.value?.add(OrderInfoInspectData(it)!!)
                    }
                } else {
                    resp.data.list?.map {
                        orderList.value?.add(OrderInfoInspectData(it)!!)
                    }
                }
                // Posts the same list instance again so that observers are notified of the
                // in-place edits.
                orderList.postValue(orderList.value)
            } else {
                messageLiveData.value = resp.msg
            }
        }
    }
}
