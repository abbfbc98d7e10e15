/*
 * Loads completed maintenance orders page by page and keeps them in one LiveData list. getList
 * fetches on the IO dispatcher, 10 orders per page. On success it either replaces the list (page
 * 1) or extends it, then posts it again. On failure it puts the server's message into message.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service

import androidx.lifecycle.MutableLiveData

import com.pelralia.siter.manager.di.AbstractDIViewModel
import app.inject.providers.EntityBProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaintenanceCompleteServiceViewModel : AbstractDIViewModel() {

    private val orderRepository: OrderRepository by EntityBProvider.instance.getLazy()
    /**
     * Starts as an empty list, and getList only clears or adds to it in place, so observers get
     * the same list instance on every post.
     */
    val orders = MutableLiveData<MutableList<OrderInfoMaintenanceData>>(mutableListOf())

    /**
     * For example, pageNum 1 clears the held orders before adding, while pageNum 2 or more adds
     * after the orders already held. A null projectName is passed through unchanged.
     */
    fun getList(pageNum: Int, projectName: String?) {
        launch {
            val res = withContext(Dispatchers.IO) {
                orderRepository.getMaintenanceOrders(
                    AppPrefs.instance.token,
                    OrderState.Complete.value,
                    pageNum,
                    10,
                    projectName
                )
            }
            //订单列表返回
            if (res.success) {
                if (pageNum == 1) {
                    orders.value?.clear()
                    // If the response list is null, the list stays empty after the clear above.
                    res.data.list?.forEach{
                        orders.value?.add(OrderInfoMaintenanceData(it)!!)
                    }
                } else {
                    res.data.list?.forEach{
                        orders.value?.add(OrderInfoMaintenanceData(it)!!)
                    }
                }
                // The list was changed in place, so posting the same instance is what notifies
                // observers.
                orders.postValue(orders.value)
            } else {
                message.value = res.msg
            }
        }
    }

    companion object
}
