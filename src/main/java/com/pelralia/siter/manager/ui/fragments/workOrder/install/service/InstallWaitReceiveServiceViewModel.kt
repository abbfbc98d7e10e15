/*
 * Loads installation orders in the pending-receive state page by page, and lets the caller accept
 * or reject a single order by id. Each request runs its repository call on the IO dispatcher with
 * the stored token. It then either updates LiveData or puts the response message in errorMessage.
 * Accept and reject leave the list unchanged and only echo the caller's position, so the observer
 * must update that row itself.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallWaitReceiveServiceViewModel : AbstractDIViewModel() {

    /**
     * This list instance is mutated in place and re-posted, so observers always receive the same
     * list object.
     */
    var list = MutableLiveData<MutableList<OrderInfoInstallData>>(arrayListOf())
    var receivedPosition = MutableLiveData<Int>()
    var rejectedPosition = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()

    val orderRepository: OrderRepository by RepositoryProvider.instance.lazyOrderRepository()

    fun getList(pageNum: Int, projectName: String?) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getInstallOrders(
                    AppPrefs.instance.token,
                    OrderState.PendingReceive.value,
                    pageNum,
                    10,
                    projectName
                )
            }
            if (response.success) {
                // Page 1 is treated as a refresh that replaces the list, while later pages (10
                // items each) are appended after the existing ones.
                if (pageNum == 1) list.value?.clear()
                // If the response has a null list, nothing is added, but the current list is still
                // posted.
                response.data.list?.forEach { resp ->
                    list.value?.add(OrderInfoInstallData(resp)!!)
                }
                list.postValue(list.value)
            } else {
                errorMessage.value = response.msg
            }
        }
    }

    fun reject(position: Int, id: String, reason: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.rejectInstallOrder(
                    token = AppPrefs.instance.token,
                    id = id,
                    cancelReason = reason
                )
            }
            if (response.success) {
                // The position comes from the caller unchanged; it is only emitted when the reject
                // call succeeds.
                rejectedPosition.value = position
            } else {
                errorMessage.value = response.msg
            }
        }
    }

    fun receive(position: Int, id: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.acceptInstallOrder(
                    token = AppPrefs.instance.token,
                    id = id
                )
            }
            if (response.success) {
                receivedPosition.value = position
            } else {
                errorMessage.value = response.msg
            }
        }
    }

    companion object
}
