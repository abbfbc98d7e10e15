/*
 * Fetches pending-evaluation maintenance orders page by page from the order repository and
 * publishes them through LiveData for the fragment. The network call runs on Dispatchers.IO, and
 * the list is updated after withContext returns. Failures are reported as text through
 * messageData.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import app.inject.providers.EntityBProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaintenanceWaitEvaluateAdminViewModel : AbstractDIViewModel() {

    /**
     * Resolved lazily, so the provider is first asked for the repository when loadList is first
     * called.
     */
    val orderRepository: OrderRepository by EntityBProvider.instance.getLazy<OrderRepository>()

    /**
     * Starts as an empty list rather than null, so the clear and add calls below work on the very
     * first load.
     */
    var listData = MutableLiveData<MutableList<OrderInfoMaintenanceData>>(ArrayList())

    val messageData = MutableLiveData<String>()

    /**
     * Fetches one page of 10 pending-evaluation orders. Page 1 replaces the list; a later page
     * appends, e.g. page 2 grows 10 items to 20. A failed response leaves the list untouched and
     * posts its message to messageData.
     */
    fun loadList(pageNum: Int, projectName: String?) {
        launch {
            val response = withContext(Dispatchers.IO) {
                // The page size is fixed at 10. projectName is passed through as is, including
                // null.
                orderRepository.getMaintenanceOrders(
                    AppPrefs.instance.token, OrderState.PendingEvaluation.value, pageNum, 10, projectName
                )
            }
            if (response.success) {
                if (pageNum == 1) {
                    // The list is changed in place, and observers only hear about it at the
                    // postValue below.
                    listData.value?.clear()
                    // A null list in the response adds nothing, so page 1 then leaves the list
                    // empty.
                    response.data.list?.forEach { orderInfoMaintenanceResp ->
                        listData.value?.add(OrderInfoMaintenanceData(orderInfoMaintenanceResp)!!)
                    }
                } else {
                    response.data.list?.forEach { orderInfoMaintenanceResp ->
                        listData.value?.add(OrderInfoMaintenanceData(orderInfoMaintenanceResp)!!)
                    }
                }
                // Posts the same list instance again, so observers receive that mutated object
                // rather than a copy.
                listData.postValue(listData.value)
            } else {
                messageData.value = response.msg
            }
        }
    }

    companion object
}
