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

class RepairWaitAuditAdminViewModel : AbstractDIViewModel() {

    private val orderRepositoryLazy: Lazy<OrderRepository> =
        EntityBProvider.instance.getLazy()
    val orderRepository: OrderRepository by orderRepositoryLazy


    var orders = MutableLiveData<MutableList<OrderInfoRepairData>>(ArrayList())
    var position = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()

    fun refuseOrder(position: Int, id: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.verifyRepairOrder(AppPrefs.instance.token, id, "refuse")
            }

            if (response.success) {
                this@RepairWaitAuditAdminViewModel.position.value = position
            } else if (!response.success) {
                errorMessage.value = response.msg
            }
        }
    }


    fun loadOrderList(pageNum: Int, projectName: String?) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getRepairOrders(
                    AppPrefs.instance.token,
                    OrderState.PendingVerify.value,
                    pageNum,
                    10,
                    projectName
                )
            }
            if (response.success) {
                if (pageNum == 1) {
                    orders.value?.clear()
                    response.data.list?.forEach { orders.value?.add(OrderInfoRepairData(it)!!) }
                } else {
                    response.data.list?.forEach { orders.value?.add(OrderInfoRepairData(it)!!) }
                }
                orders.postValue(orders.value)
            } else {
                errorMessage.value = response.msg
            }
        }
    }

    companion object
}
