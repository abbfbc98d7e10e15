/*
 * Fetches completed repair orders one page at a time on the IO dispatcher and keeps them in one
 * growing list exposed as LiveData. Page 1 clears the list before adding its rows, later pages
 * append, and the same list object is then posted again.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.repository.OrderRepository
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepairCompleteAdminViewModel : AbstractDIViewModel() {
    val orderRepository: OrderRepository by OrderRepositoryProvider.repositoryDelegate

    /**
     * Starts with an empty list, so value is not null on the first call and clear and add work on
     * that one MutableList instance.
     */
    var orderList: MutableLiveData<MutableList<OrderInfoRepairData>> = MutableLiveData(mutableListOf())
    val toastMessage: MutableLiveData<String> = MutableLiveData()

    /**
     * pageNum从1开始
     */
    fun getList(pageNum: Int, projectName: String?) {
        launch {
            // Only the repository call runs on IO; the list changes after it run back in launch's
            // context.
            val response = withContext(Dispatchers.IO) {
                orderRepository.getRepairOrders(
                    AppPrefs.token,
                    OrderState.Complete.value,
                    pageNum,
                    PAGE_SIZE,
                    projectName
                )
            }
            // On failure the current list stays as it was and the message goes to toastMessage.
            if (response.success) {
                // Example: page 1 with 10 rows leaves 10 items; page 2 with 4 rows then makes 14.
                if (pageNum == 1) {
                    orderList.value?.clear()
                    response.data.list?.forEach {
                        orderList.value?.add(OrderInfoRepairData(it)!!)
                    }
                } else {
                    response.data.list?.forEach {
                        orderList.value?.add(OrderInfoRepairData(it)!!)
                    }
                }
                // Posts the same list object again so that observers are told about the changes
                // made to it in place.
                orderList.postValue(orderList.value)
            } else {
                toastMessage.value = response.msg
            }
        }
    }

    companion object {
        /**
         * Sent with every request as the number of rows asked for per page.
         */
        private const val PAGE_SIZE = 10
    }
}
