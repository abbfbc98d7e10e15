/*
 * Loads completed inspection orders page by page for the admin list and publishes them through
 * orderList, replacing the list on page 1 and appending on later pages.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin

import androidx.lifecycle.MutableLiveData
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InspectCompleteAdminViewModel : AbstractDIViewModel() {

    companion object {
        const val PAGE_SIZE = 10
    }

    private val orderRepository by RepositoryProvider.instance.lazyOrderRepository()

    var orderList = MutableLiveData<ArrayList<OrderInfoInspectData>>(arrayListOf())
    val errorMessage = MutableLiveData<String>()

    /**
     * Fetches one page of PAGE_SIZE orders, filtered by projectName, on the IO dispatcher, then
     * updates state back in the launch context.
     */
    fun getList(pageNum: Int, projectName:String?) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getInspectOrders(AppPrefs.instance.token,
                        OrderState.Complete.value, pageNum, PAGE_SIZE,projectName = projectName)
            }
            // On failure the list is left as it was and the message goes to errorMessage.
            if (response.success) {
                // Page 1 starts over: after 10 items on page 1 and 10 on page 2 the list holds 20,
                // and a new page-1 load cuts it back to that page's items.
                if (pageNum == 1) {
                    orderList.value?.clear()
                    response.data.list?.forEach {
                        orderList.value?.add(OrderInfoInspectData(it)!!)
                    }
                } else {
                    response.data.list?.forEach {
                        orderList.value?.add(OrderInfoInspectData(it)!!)
                    }
                }
                // The same list instance is posted again, so observers hear of changes to its
                // contents; a null data list still triggers this post with nothing added.
                orderList.postValue(orderList.value)
            } else {
                errorMessage.value = response.msg
            }
        }
    }
}
