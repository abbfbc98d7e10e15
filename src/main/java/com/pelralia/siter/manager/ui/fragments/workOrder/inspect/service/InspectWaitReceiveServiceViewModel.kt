/*
 * Backs a screen listing inspection orders waiting to be received, loading them page by page and
 * letting the user accept or reject one. Each action calls the order repository on the IO
 * dispatcher with the stored token, then publishes the outcome through LiveData: the accumulated
 * order list, the position of an accepted or rejected row, or the server's error text in message.
 * Positions are echoed back unchanged, so they must match the caller's list indices.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import app.inject.providers.EntityBProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs as AppFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InspectWaitReceiveServiceViewModel: AbstractDIViewModel() {

    val orderRepository: OrderRepository by EntityBProvider.instance.lazyOrderRepository

    var orders = MutableLiveData<MutableList<OrderInfoInspectData>>(mutableListOf())
    var receivedPosition = MutableLiveData<Int>()
    var rejectedPosition = MutableLiveData<Int>()



    /**
     * Page 1 replaces the list and any later page appends to it, so loading pages 1, 2 and 3 of
     * ten items each yields 30 entries.
     */
    fun getList(pageNum: Int, projectName: String?) {
        launch {
            val response = withContext(Dispatchers.IO){
                orderRepository.getInspectOrders(
                    AppFlags.instance.token,
                    OrderState.PendingReceive.value,
                    pageNum,
                    10, // page size
                    projectName)
            }
            if (response.success) {
                if (pageNum == 1) {
                    orders.value?.clear()
                    response.data.list?.forEach {
                        orders.value?.add(OrderInfoInspectData(it)!!)
                    }
                }
                else {
                    response.data.list?.forEach {
                        orders.value?.add(OrderInfoInspectData(it)!!)
                    }
                }
                // Posts the same list instance it just mutated, so observers receive that changed
                // list rather than a copy.
                orders.postValue(orders.value)
            } else {
                message.value = response.msg
            }
        }
    }

    fun reject(position: Int, id: String, reason: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.rejectInspectOrder(
                    AppFlags.instance.token,
                    id, reason
                )
            }
            if (response.success) {
                // Only the caller's position is reported; the order list itself is not changed
                // here.
                rejectedPosition.value = position
            }
            else {
                message.value = response.msg
            }
        }
    }

    fun receive(position: Int, id: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.acceptInspectOrder(
                    AppFlags.instance.token,
                    id
                )
            }
            if (response.success) {
                receivedPosition.value = position
            }
            else {
                message.value = response.msg
            }
        }
    }

    companion object
}
