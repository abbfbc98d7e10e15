/*
 * Loads install orders in the PendingVerify state page by page, ten per page, filtered by a
 * project name, and publishes them through orderList. A failed response puts the server message
 * into errorMessage. The list object inside orderList is changed in place rather than replaced.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import androidx.lifecycle.MutableLiveData
import app.address.service.OrderApi
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallWaitAuditServiceViewModel : AbstractDIViewModel() {

    var orderList =
        MutableLiveData<MutableList<OrderInfoInstallData>>(mutableListOf())
    var loading = MutableLiveData<Boolean>()
    // ------------- Repository -------------
    val orderRepository: OrderApi by RepositoryProvider.instance.lazyRepository<OrderApi>()
    /**
     * 出错信息。
     */
    val errorMessage = MutableLiveData<String>()

    /**
     * Page 1 empties the list before adding rows, and later pages append to it. For example, if
     * page 1 returns 10 rows and page 2 returns 4, the list holds 14.
     */
    fun getList(pageNum: Int, projectName: String) {
        launch {
            // The request runs on the IO dispatcher, and the result is handled back in the
            // coroutine's own context.
            val response = withContext(Dispatchers.IO) {
                orderRepository.getInstallOrders(
                    AppPrefs.instance.token,
                    OrderState.PendingVerify.value,
                    pageNum,
                    10,
                    projectName
                )
            }
            if (response.success) {
                if (pageNum == 1) {
                    orderList.value?.clear()
                    response.data.list?.forEach {
                        orderList.value?.add(OrderInfoInstallData(it)!!)
                    }
                }else{
                    response.data.list?.forEach {
                        orderList.value?.add(OrderInfoInstallData(it)!!)
                    }
                }
                // Reposts the same mutated list so that observers are told about the in-place
                // changes.
                orderList.postValue(orderList.value)
            } else if (!response.success) {
                errorMessage.value = response.msg
            }
        }
    }

    companion object
}
