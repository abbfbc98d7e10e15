/*
 * Loads completed inspection orders from the order repository one page at a time and exposes them
 * as LiveData. getList fetches a page on the IO dispatcher and then updates the list back in the
 * launching scope. Page 1 replaces the list, and any later page is appended to it.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.provider.DependencyProvider
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InspectCompleteServiceViewModel : AbstractDIViewModel() {
    var list = MutableLiveData<MutableList<OrderInfoInspectData>>(mutableListOf())
    val errorMessage = MutableLiveData<String>()

    val orderRepository: OrderRepository by DependencyProvider.instance.inject()

    fun getList(pageNum: Int, projectName: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                // Each call asks for 10 orders, so page 3 covers items 21 to 30 of the completed
                // results filtered by project name.
                orderRepository.getInspectOrders(
                    token = AppPrefs.instance.token,
                    status = OrderState.Complete.value,
                    pageNum = pageNum,
                    pageSize = 10,
                    projectName = projectName
                )
            }
            // A failed response leaves the list as it was and sets the error message.
            if (response.success) {
                // Page 1 clears the list first, so a refresh or a new search replaces earlier
                // results instead of stacking on them.
                if (pageNum == 1) {
                    list.value?.clear()
                    response.data.list?.forEach {
                        list.value?.add(OrderInfoInspectData(it)!!)
                    }
                } else {
                    response.data.list?.forEach {
                        list.value?.add(OrderInfoInspectData(it)!!)
                    }
                }
                // The list is changed in place, so the same instance is posted again to make
                // observers run.
                list.postValue(list.value)
            } else {
                errorMessage.value = response.msg
            }
        }
    }

    companion object
}
