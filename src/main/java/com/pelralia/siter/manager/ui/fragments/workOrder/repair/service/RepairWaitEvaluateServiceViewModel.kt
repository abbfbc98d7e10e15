/*
 * Fetches pending-evaluation repair orders for the fragment, ten per page, and keeps them in one
 * growing list exposed as LiveData, with failures exposed as a message string. getList runs the
 * repository call on the IO dispatcher. On page 1 it replaces the list, and on later pages it
 * appends to it, then reposts the same list instance.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.service

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepairWaitEvaluateServiceViewModel : AbstractDIViewModel() {
    /**
     * One list instance is mutated in place and reposted. Because it starts non-null, the value?.
     * calls reach it.
     */
    private var orderList2 = MutableLiveData<MutableList<OrderInfoRepairData>>(mutableListOf())

    private val messageData = MutableLiveData<String>()

    private val orderRepository: OrderRepository by RepositoryProvider.lazyOrderRepository()


    fun getList(pageNum: Int, projectName: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getRepairOrders(AppPrefs.getToken(), OrderState.PendingEvaluation.value, pageNum, 10, projectName)
            }
            // A failed response leaves the list unchanged and posts its message.
            if (response.success) {
                // Page 1 clears the list first, so a refresh replaces its contents. For example,
                // page 1 with 10 results gives 10 rows, and then page 2 with 4 results gives 14.
                // If page 1 returns a null list, the list is left empty.
                if (pageNum == 1) {
                    orderList2.value?.clear()
                    response.data.list?.forEach { orderInfoRepairResp ->
                        orderList2.value?.add(OrderInfoRepairData(orderInfoRepairResp)!!)
                    }
                } else {
                    response.data.list?.forEach { orderInfoRepairResp ->
                        orderList2.value?.add(OrderInfoRepairData(orderInfoRepairResp)!!)
                    }
                }
                // Posting the same list still notifies observers even though the reference is
                // unchanged.
                orderList2.postValue(orderList2.value)
            } else {
                messageData.value = response.msg
            }
        }
    }


    fun getMessageData(): MutableLiveData<String> {
        return messageData
    }

    fun getOrderList(): MutableLiveData<MutableList<OrderInfoRepairData>> {
        return orderList2
    }

    companion object

}
