/*
 * Loads pending-receive maintenance orders page by page and lets the user accept or reject one,
 * reporting each outcome through LiveData. Every call sends its repository request with the stored
 * token on the IO dispatcher. getList fills orders, receive and reject publish the affected row
 * position, and any failure sets errorMessage to the response message.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.DependencyProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaintenanceWaitReceiveServiceViewModel : AbstractDIViewModel() {

    /**
     * getList never swaps this list out; it edits the list in place and re-posts the same
     * instance.
     */
    val orders = MutableLiveData<MutableList<OrderInfoMaintenanceData>>(mutableListOf())
    /**
     * Holds the row position passed by the caller, not the order id, so the observer knows which
     * row to update.
     */
    val receivedPosition = MutableLiveData<Int>()
    val rejectedPosition = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()

    val orderRepository by DependencyProvider.instance.lazy<OrderRepository>()

    fun getList(pageNum: Int, projectName: String?) {
        launch {
            val resp = withContext(Dispatchers.IO) {
                orderRepository.getMaintenanceOrders(
                    AppPrefs.instance.getToken(),
                    OrderState.PendingReceive.value,
                    pageNum,
                    10, // page size
                    projectName
                )
            }

            // On failure the list stays as it was and the error message is set.
            if (resp.success) {
                // Page 1 means a fresh load, so old rows are cleared first. For example, pages 1
                // and 2 at 10 items each give 20 rows, and reloading page 1 gives 10 again.
                if (pageNum == 1) {
                    orders.value?.clear()
                    resp.data.list?.forEach {
                        orders.value?.add(OrderInfoMaintenanceData(it)!!)
                    }
                } else {
                    resp.data.list?.forEach {
                        orders.value?.add(OrderInfoMaintenanceData(it)!!)
                    }
                }
                // Posting the same list again is what tells observers the contents changed.
                orders.postValue(orders.value)
            } else {
                errorMessage.value = resp.msg
            }
        }
    }

    /**
     * On success only rejectedPosition is set, and the orders list is not edited here, so removing
     * the row is up to the observer.
     */
    fun reject(position: Int, id: String, reason: String) {
        launch {
            val resp = withContext(Dispatchers.IO) {
                orderRepository.rejectMaintenanceOrder(AppPrefs.instance.getToken(), id, reason)
            }
            if (resp.success) {
                rejectedPosition.value = position
            } else {
                errorMessage.value = resp.msg
            }
        }
    }

    fun receive(position: Int, id: String) {
        launch {
            val resp = withContext(Dispatchers.IO) {
                orderRepository.acceptMaintenanceOrder(AppPrefs.instance.getToken(), id)
            }

            if (resp.success) {
                receivedPosition.value = position
            } else {
                errorMessage.value = resp.msg
            }

        }
    }

    companion object

}
