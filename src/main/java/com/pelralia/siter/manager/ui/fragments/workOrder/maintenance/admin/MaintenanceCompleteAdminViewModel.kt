/*
 * Loads pages of completed maintenance orders off the main thread and keeps the rows in one
 * MutableLiveData list that observers read. Page 1 replaces the list contents and any other page
 * number appends to it, so pages must be requested in order starting at 1.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin

import androidx.lifecycle.MutableLiveData
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.provider.RepositoryProvider as LazyProvider
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import com.pelralia.siter.manager.repository.OrderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaintenanceCompleteAdminViewModel : AbstractDIViewModel() {
    /**
     * Resolved lazily, on first use, through the provider.
     */
    val orderRepository by LazyProvider.getLazy<OrderRepository>()
    var orderListData = MutableLiveData<MutableList<OrderInfoMaintenanceData>>(ArrayList())
    val messageData = MutableLiveData<String>()

    fun getList(pageNum: Int, projectName: String?) {
        launch {
            val response = withContext(Dispatchers.IO) {
                // Requests 10 rows per page with the saved token, limited to the Complete state
                // and the optional project name.
                orderRepository.getMaintenanceOrders(AppPrefs.token, OrderState.Complete.value, pageNum, 10, projectName)
            }
            // A failed response leaves the list unchanged and posts its message to messageData.
            if (response.success) {
                if (pageNum == 1) {
                    // The same list object is cleared and refilled rather than replaced.
                    orderListData.value?.clear()
                    response.data.list?.forEach {
                        orderListData.value?.add(OrderInfoMaintenanceData(it)!!)
                    }
                } else {
                    response.data.list?.forEach {
                        orderListData.value?.add(OrderInfoMaintenanceData(it)!!)
                    }
                }
                // Posting the same instance is what notifies observers, because the in-place edits
                // above do not. For example, page 1 with 10 rows followed by page 2 with 4 rows
                // leaves 14 rows.
                orderListData.postValue(orderListData.value)
            } else {
                messageData.value = response.msg
            }
        }
    }

    companion object
}
