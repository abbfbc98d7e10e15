/*
 * Loads install orders awaiting evaluation one page at a time and exposes them to observers as
 * LiveData. getList fetches a page on the IO dispatcher using the stored token and an optional
 * project name. It then resets or extends the shared orders list and re-posts it. A failed result
 * is reported through errorMsg instead.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.provider.DependencyProvider
import app.common.util.AppPrefs
import app.address.service.OrderApi
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallWaitEvaluateServiceViewModel : AbstractDIViewModel() {
    /**
     * The same list object is edited in place and then re-posted, so observers always receive this
     * one instance.
     */
    var orders = MutableLiveData<MutableList<OrderInfoInstallData>>(mutableListOf())
    var loading = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String>()
    val orderRepository: OrderApi by DependencyProvider.instance.getLazy<OrderApi>()

    fun getList(pageNum: Int, projectName: String?) {
        launch {
            val result = withContext(Dispatchers.IO) {
                // Pages hold ten orders each, so pageNum 3 asks for orders 21 to 30.
                orderRepository.getInstallOrders(
                    AppPrefs.instance.getToken(),
                    OrderState.PendingEvaluation.value,
                    pageNum,
                    10,
                    projectName
                )
            }
            if (result.success) {
                // The first page replaces the current list, later pages are appended
                if (pageNum == 1) {
                    orders.value?.clear()
                    // If the response has no list, page 1 leaves orders empty.
                    result.data.list?.let { data ->
                        for (order in data) {
                            orders.value?.add(OrderInfoInstallData(order)!!)
                        }
                    }
                } else {
                    result.data.list?.let { data ->
                        for (order in data) {
                            orders.value?.add(OrderInfoInstallData(order)!!)
                        }
                    }
                }
                // Editing the list in place does not notify observers, so the list is posted
                // again.
                orders.postValue(orders.value)
            } else {
                // On failure the current list stays as it is.
                errorMsg.value = result.msg
            }
        }
    }

    companion object {}
}
