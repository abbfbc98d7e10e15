/*
 * Loads inspect orders in the pending-verify state from the order repository, ten per page, and
 * keeps them in one growing list exposed as LiveData; it can also send a refuse verdict for a
 * single order. Each request runs on the IO dispatcher inside launch, and LiveData is updated once
 * withContext returns. The server msg of any failed response goes to message16.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InspectWaitAuditAdminViewModel : AbstractDIViewModel() {

    //list
    var orderList: MutableLiveData<MutableList<OrderInfoInspectData>> = MutableLiveData(mutableListOf())

    //position
    var selectedPosition = MutableLiveData<Int>()

    /**
     * Receives the server msg of a failed request from both Continue and getList.
     */
    val message16 = MutableLiveData<String>()

    private val orderRepository: OrderRepository by RepositoryProvider.orderRepository()

    //refuse
    fun Continue(position: Int, id: String) {
        // Sends the refuse verdict for order id with the saved token; on success only the position
        // is published, e.g. Continue(3, id) sets selectedPosition to 3, and orderList is left
        // unchanged.
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.verifyInspectOrder(AppPrefs.instance.token, id, "refuse")
            }
            if (response.success) {
                    selectedPosition.value = position
            }
            else if (!response.success){
                message16.setValue(response.msg)
            }
        }
    }

    /**
     * pageNum 1 clears the list before adding, so a refresh replaces it; any other page appends,
     * e.g. page 2 after page 1 gives up to 20 items. A null data list adds nothing but still
     * reposts.
     */
    fun getList(pageNum: Int, projectName: String?) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getInspectOrders(
                    AppPrefs.instance.token,
                    OrderState.PendingVerify.value,
                    pageNum,
                    10,
                    projectName
                )
            }

            if (response.success) {
                if (pageNum == 1) {
                    orderList.value?.clear()
                    response.data.list?.forEach {
                        orderList.value?.add(OrderInfoInspectData(it)!!)
                    }
                } else {
                    response.data.list?.forEach {
                        orderList.value?.add(OrderInfoInspectData(it)!!)
                    }
                }

                // The list was changed in place, so posting the same reference again is what
                // notifies observers.
                orderList.postValue(orderList.value)
            } else {
                message16.value = response.msg
            }
        }
    }

    companion object

}
