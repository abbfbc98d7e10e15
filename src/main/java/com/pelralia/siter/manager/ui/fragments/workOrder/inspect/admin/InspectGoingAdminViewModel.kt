/*
 * Drives an admin screen of in-progress inspection orders. Each action launches a coroutine, runs
 * an OrderRepository call on the IO dispatcher with the stored token, and publishes the result
 * through LiveData. The order and engineer lists are changed in place and then reposted. Dispatch
 * and delete report through orderSent and deletedPosition, and each failure branch writes the
 * response message to errorMessage.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin

import androidx.lifecycle.MutableLiveData
import app.common.util.AppPrefs
import app.inject.providers.EntityBProvider
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.repository.OrderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InspectGoingAdminViewModel : AbstractDIViewModel() {

    /**
     * One list instance is kept across pages and reposted, so observers always receive the same
     * growing list.
     */
    val inspectOrders = MutableLiveData<MutableList<OrderInfoInspectData>>(mutableListOf())
    val engineers = MutableLiveData<MutableList<SendOrdersPersonData>>(mutableListOf())
    val orderSent = MutableLiveData<Boolean>()
    val deletedPosition = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()

    private val orderRepository: OrderRepository by EntityBProvider.provideOrderRepository()

    /**
     *  获取巡检订单列表
     */
    fun loadOrders(pageNum: Int, projectName: String?) = launch {
        val resp = withContext(Dispatchers.IO) {
            // Requests only Processing orders, ten per page, optionally filtered by projectName,
            // which may be null.
            orderRepository.getInspectOrders(AppPrefs.token, OrderState.Processing.value, pageNum, 10, projectName)
        }
        if (resp.success) {
            // Page 1 replaces the contents, and later pages append; for example, page 3 adds items
            // 21 to 30 after the first 20.
            if (pageNum == 1) {
                inspectOrders.value?.clear()
                resp.data.list?.forEach {
                    inspectOrders.value?.add(OrderInfoInspectData(it)!!)
                }
            } else {
                resp.data.list?.forEach {
                    inspectOrders.value?.add(OrderInfoInspectData(it)!!)
                }
            }
            // Posting the same instance still notifies observers even though the reference is
            // unchanged.
            inspectOrders.postValue(inspectOrders.value)
        } else {
            errorMessage.value = resp.msg
        }
    }

    /**
     *  获取工程师列表
     */
    fun loadEngineers(orderId: String) = launch {
        val resp = withContext(Dispatchers.IO) {
            orderRepository.getEngineers(AppPrefs.token, "inspect", orderId)
        }
        resp.handleResponse({
            // Clearing first keeps a reload for another order from mixing two engineer lists.
            engineers.value?.clear()
            resp.data.forEach {
                engineers.value?.add(SendOrdersPersonData(it))
            }
            engineers.postValue(engineers.value)
        }, {
            errorMessage.value = resp.msg
        })
    }

    /**
     *  派单
     */
    fun sendOrder(id: String, list: MutableList<SendOrdersPersonData>) = launch {
        // Builds a comma-joined id string; ids A and B give "A,B," and the substring trims it to
        // "A,B", which relies on the list holding at least one engineer.
        var engineerIds = ""
        list.forEach {
            engineerIds += (it.id + ",")
        }
        engineerIds = engineerIds.substring(0, engineerIds.length - 1)
        val resp = withContext(Dispatchers.IO) {
            orderRepository.forwardOrder(AppPrefs.token, id, engineerIds)
        }
        if (resp.success) {
            orderSent.value = true
        } else if (!resp.success) {
            errorMessage.value = resp.msg
        }
    }

    fun deleteOrder(id: String, position: Int) = launch {
        val resp = withContext(Dispatchers.IO) {
            orderRepository.deleteInspectOrder(AppPrefs.token, id)
        }
        resp.handleResponse({
            // Only the caller's row position is reported, so the view removes that row;
            // inspectOrders itself is not changed here.
            deletedPosition.value = position
        }, {
            errorMessage.value = resp.msg
        })
    }

}
