/*
 * Supplies a list of repair orders waiting to be received and handles accepting or rejecting one
 * of them. Each method runs its repository call on the IO dispatcher inside launch, then publishes
 * the result through LiveData: the order list, the list position that was accepted or rejected, or
 * the server's error message. AppPrefs supplies the token again on every call.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.service

import androidx.lifecycle.MutableLiveData
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.repository.OrderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepairWaitReceiveServiceViewModel : AbstractDIViewModel() {

    /**
     * A single mutable list instance is cleared and appended in place, so observers get the same
     * list object each time.
     */
    private var ordersLiveData = MutableLiveData<MutableList<OrderInfoRepairData>>(mutableListOf())
    var receivePosition: MutableLiveData<Int> = MutableLiveData()    //受理成功
    var rejectPosition: MutableLiveData<Int> = MutableLiveData()//拒绝成功
    private val errorMessage = MutableLiveData<String>()
    fun getOrders(): MutableLiveData<MutableList<OrderInfoRepairData>> = ordersLiveData
    fun getErrorMessageLiveData(): MutableLiveData<String> = errorMessage
    fun getReceivePositionLiveData(): MutableLiveData<Int> = receivePosition
    fun getRejectPositionLiveData(): MutableLiveData<Int> = rejectPosition

    val orderRepository: OrderRepository by RepositoryProvider.instance.lazyOrderRepository()

    /**
     * Requests a fixed page size of 10 orders in the PendingReceive state, filtered by projectName
     * when it is given.
     */
    fun getList(pageNum: Int, projectName: String?) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getRepairOrders(
                    AppPrefs.instance.token,
                    OrderState.PendingReceive.value,
                    pageNum,
                    10,
                    projectName
                )
            }
            // On failure the list is left unchanged and the error message is set.
            if (response.success) {
                // Page 1 replaces the list and any other page appends, so loading pages 1, 2 and 3
                // in order yields up to 30 items.
                if (pageNum == 1) {
                    ordersLiveData.value?.clear()
                    response.data.list?.forEach {
                        ordersLiveData.value?.add(OrderInfoRepairData(it)!!)
                    }
                } else {
                    response.data.list?.forEach {
                        ordersLiveData.value?.add(OrderInfoRepairData(it)!!)
                    }
                }
                // Posting the same list again notifies observers even though only its contents
                // changed.
                ordersLiveData.postValue(ordersLiveData.value)
            } else {
                errorMessage.value = response.msg
            }
        }
    }

    /**
     * The position is passed through unchanged and published on success; ordersLiveData itself is
     * not modified here.
     */
    fun reject(position: Int, id: String, reason: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.rejectRepairOrder(AppPrefs.instance.token, id, reason)
            }
            when {
                response.success -> {
                    rejectPosition.value = position
                }
                !response.success -> {

                    errorMessage.value = response.msg
                }
            }
        }
    }

    /**
     * Like reject, the position passed in is published on success and the loaded list is left as
     * it is.
     */
    fun receive(position: Int, id: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.acceptRepairOrder(
                    AppPrefs.instance.token,
                    id
                )
            }
            when {
                response.success -> {
                    receivePosition.value = position
                }
                !response.success -> {

                    errorMessage.value = response.msg
                }
            }
        }
    }
}
