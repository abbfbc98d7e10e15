/*
 * Fetches pages of repair orders in the pending-evaluation state for a project name and keeps the
 * combined rows in one observable list. getList runs the repository call on the IO dispatcher,
 * then either merges the page into that list or sets the response message.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import app.inject.providers.EntityBProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepairWaitEvaluateAdminViewModel : AbstractDIViewModel() {
    companion object {}

    /**
     * The same list instance is changed in place and posted again, so observers get the same
     * object on every update.
     */
    var orders = MutableLiveData<MutableList<OrderInfoRepairData>>(ArrayList())
    val message33 = MutableLiveData<String>()

    val orderRepository by EntityBProvider.ServiceLocator.lazyInject<OrderRepository>()

    fun getList(pageNum: Int, projectName: String) {
        launch {
            // The repository call runs on the IO dispatcher, and the code below waits for its
            // result before touching the list; the page size is passed as 10.
            val response = withContext(Dispatchers.IO) {
                orderRepository.getRepairOrders(
                    AppPrefs.token,
                    OrderState.PendingEvaluation.value,
                    pageNum,
                    10,
                    projectName
                )
            }
            if (response.success) {
                // the first page replaces the current list, later pages append to it
                if (pageNum == 1) {
                    orders.value?.clear()
                    response.data.list?.forEach {
                        orders.value?.add(OrderInfoRepairData(it)!!)
                    }
                } else {
                    response.data.list?.forEach {
                        orders.value?.add(OrderInfoRepairData(it)!!)
                    }
                }
                // Posting is what tells observers about the in-place changes above; without it
                // they would not see the new rows.
                orders.postValue(orders.value)
            } else {
                // On failure the list is left as it was and only the response message is
                // published.
                message.value = response.msg
            }
        }
    }
}
