/*
 * Loads repair orders in the pending-complete state for the given project name, ten per page,
 * running the repository call on the IO dispatcher. It turns each returned item into
 * OrderInfoRepairData and gathers them in orderList. A request for page 1 replaces the list, and
 * any other page appends to it.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.response.OrderListResp
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepairWaitCompleteAdminViewModel : AbstractDIViewModel() {

    /**
     * The same list instance is changed in place and then posted again, so every observer receives
     * that one shared list.
     */
    var orderList = MutableLiveData<MutableList<OrderInfoRepairData>>(mutableListOf())

    val orderRepository: OrderRepository by RepositoryProvider.lazyOrderRepository()

    fun getList(pageNum: Int, projectName: String) {
        launch {
            val result = withContext(Dispatchers.IO) {
                orderRepository.getRepairOrders(
                    AppPrefs.getToken(),
                    OrderState.PendingComplete.value,
                    pageNum,
                    10,
                    projectName
                )
            }
            // On failure the list keeps its old contents and the message goes to message.
            if (result.success) {
                // Page 1 clears first so a refresh starts over; for example, page 1 then page 2
                // with ten items each leaves twenty entries.
                if (pageNum == 1) {
                    orderList.value?.clear()
                    result.data.list?.forEach {
                        orderList.value?.add(OrderInfoRepairData(it)!!)
                    }
                } else {
                    result.data.list?.forEach {
                        orderList.value?.add(OrderInfoRepairData(it)!!)
                    }
                }
                // Posting the same instance is what tells observers that its contents changed.
                orderList.postValue(orderList.value)
            } else {
                message.value = result.msg
            }
        }
    }
}
