/*
 * Loads pages of inspection orders in the pending-verify state, optionally filtered by project
 * name, into one list held in LiveData. getList calls the repository on the IO dispatcher with the
 * stored token and a page size of 10. On success it clears the list for page 1, appends each
 * converted item and re-posts the list. On failure it puts the server message into message.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InspectWaitAuditServiceViewModel : AbstractDIViewModel() {

    /**
     * One list instance lives here for the whole view model and is only changed in place, so every
     * post carries all pages loaded so far.
     */
    private var orderList = MutableLiveData<MutableList<OrderInfoInspectData>>(mutableListOf())

    val orderRepository: OrderRepository by RepositoryProvider.instance.lazy

    fun getOrderList(): MutableLiveData<MutableList<OrderInfoInspectData>> {
        return orderList
    }

    fun getList(pageNum: Int, projectName: String?){
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getInspectOrders(
                    AppPrefs.instance.token,
                    OrderState.PendingVerify.value,pageNum,10,projectName)
            }
            if (response.success){
                // Page 1 starts over: with 10 items already shown, a new page-1 response replaces
                // them, while page 2 would make 20.
                if (pageNum == 1){
                    getOrderList().value?.clear()
                }
                response.data.list?.let {
                    it.forEach { resp ->
                        getOrderList().value?.add(OrderInfoInspectData(resp)!!)
                    }
                }
                // Re-posts the same list instance so observers see the in-place changes.
                getOrderList().postValue(getOrderList().value)
            } else {
                message.value = response.msg
            }
        }
    }

    companion object
}
