/*
 * Backs an admin list of maintenance orders awaiting verification: getList loads them from
 * OrderRepository ten per page on the IO dispatcher, and Continue sends a "refuse" verification
 * for one order id. Results reach the UI only through LiveData: orders for the rows, position for
 * the handled row, message28 for server messages.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import app.inject.providers.EntityBProvider
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaintenanceWaitAuditAdminViewModel : AbstractDIViewModel() {
    /**
     * One list instance is kept and mutated in place, and observers are notified by re-posting
     * that same reference.
     */
    var orders = MutableLiveData<MutableList<OrderInfoMaintenanceData>>(mutableListOf())
    var position = MutableLiveData<Int>()
    val message28 = MutableLiveData<String>()
    val orderRepository: OrderRepository by EntityBProvider.build()

    companion object

    fun Continue(position: Int, id: String) {
        launch {
            val resp = withContext(Dispatchers.IO) {
                orderRepository.verifyMaintenanceOrder(AppPrefs.token, id, "refuse")
            }
            if (resp.success) {
                // Set only on success, so the observer learns which row index was refused; orders
                // is not touched here.
                this@MaintenanceWaitAuditAdminViewModel.position.value = position
            } else {
                message28.value = resp.msg
            }
        }
    }

    fun getList(pageNum: Int, projectName: String?) {
        launch {
            val resp = withContext(Dispatchers.IO) {
                orderRepository.getMaintenanceOrders(
                        AppPrefs.token,
                        OrderState.PendingVerify.value,
                        pageNum, 10, projectName)
            }
            // A failed page load leaves the list unchanged and puts resp.msg in message28.
            if (resp.success) {
                // Page 1 clears before filling; any later page appends its rows after those
                // already loaded.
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
                // Re-posting the mutated list is what signals the change, and it happens even when
                // resp.data.list is null.
                orders.postValue(orders.value)
            } else {
                message28.value = resp.msg
            }
        }
    }
}
