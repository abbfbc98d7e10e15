/*
 * Loads install orders awaiting verification page by page and lets an admin refuse one. getList
 * fetches on the IO dispatcher and merges the rows into orders, while Continue sends a refuse
 * request and reports the row position through positionData. A failure from either call puts the
 * result's msg into message.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.admin

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import app.inject.providers.EntityBProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallWaitAuditAdminViewModel : AbstractDIViewModel() {

    val orderRepository: OrderRepository by EntityBProvider.instance.get()

    /**
     * getList edits this list in place rather than replacing it.
     */
    var orders = MutableLiveData<MutableList<OrderInfoInstallData>>(mutableListOf())
    var positionData = MutableLiveData<Int>()

    fun getList(pageNum: Int, projectName: String?) {
        launch {
            val result = withContext(Dispatchers.IO) {
                // Each request asks for 10 rows in the PendingVerify state, and a null projectName
                // is passed through.
                orderRepository.getInstallOrders(AppPrefs.instance.token, OrderState.PendingVerify.value, pageNum, 10, projectName)
            }
            if (result.success) {
                // Page 1 clears the list first, so a refresh replaces the rows. Any other page
                // appends, so page 2 adds up to ten rows after the first ten.
                if (pageNum == 1) {
                    (orders.value)?.clear()
                    result.data.list?.forEach { installInfoResp ->
                        orders.value?.add(OrderInfoInstallData(installInfoResp)!!)
                    }
                } else {
                    result.data.list?.forEach { installInfoResp ->
                        orders.value?.add(OrderInfoInstallData(installInfoResp)!!)
                    }
                }

                // In-place edits do not notify observers, so the same list is posted again.
                orders.postValue(orders.value)
            } else {
                message.value = result.msg
            }
        }
    }

    /*
      拒绝订单
     */
    fun Continue(position: Int, id: String){
        launch {
            val result = withContext(Dispatchers.IO){
                orderRepository.verifyInstallOrder(AppPrefs.instance.token, id,"refuse")
            }

            if (result.success) {
                positionData.value = position
            } else {
                message.value = result.msg
            }
        }
    }

    companion object
}
