/*
 * Loads pages of maintenance orders in the pending-evaluation state for the saved token,
 * optionally filtered by project name, into one live list. Page 1 replaces the list, later pages
 * append, and a failed response sets message instead.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import app.inject.providers.EntityBProvider
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaintenanceWaitEvaluateServiceViewModel : AbstractDIViewModel() {

    companion object

    /**
     * Starts non-null and empty, so clear and add through orders.value work on the first load.
     */
    private var orders = MutableLiveData<MutableList<OrderInfoMaintenanceData>>(arrayListOf())

    @JvmName("ordersLiveData")
    fun getOrders(): MutableLiveData<MutableList<OrderInfoMaintenanceData>> = orders

    val orderRepository: OrderRepository by EntityBProvider.getLazy()

    /**
     * 加载运维工单分页
     */
    fun getList(pageNum: Int, projectName: String?) {
        launch {
            // The repository call runs on the IO dispatcher, and its result is handled back in the
            // launching coroutine's context.
            val resp = withContext(Dispatchers.IO) {
                orderRepository.getMaintenanceOrders(
                    AppPrefs.token,
                    OrderState.PendingEvaluation.value,
                    pageNum,
                    10,
                    projectName
                )
            }
            if (resp.success) {
                // Ten orders per request: if page 1 returns 10 the list holds 10 rows, and if page
                // 2 then returns 4 it holds 14.
                if (pageNum == 1) {
                    orders.value?.clear()
                    resp.data.list?.forEach { orders.value?.add(OrderInfoMaintenanceData(it)!!) }
                } else {
                    resp.data.list?.forEach { orders.value?.add(OrderInfoMaintenanceData(it)!!) }
                }
                // Changing the list in place notifies no one, so the same instance is posted
                // again.
                orders.postValue(orders.value)
            } else {
                message.value = resp.msg
            }
        }
    }
}
