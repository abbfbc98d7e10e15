/*
 * Fetches pages of maintenance orders in the PendingVerify state from the order repository and
 * exposes them, or an error message, as LiveData. getList runs the request on the IO dispatcher. A
 * successful page 1 rebuilds the list, while later pages are appended to it, and the same list
 * object is then republished through orderListLiveData.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service

import androidx.lifecycle.MutableLiveData
import app.address.service.OrderApi
import app.inject.providers.RepositoryInjector
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaintenanceWaitAuditServiceViewModel : AbstractDIViewModel() {
    val orderRepository: OrderApi by RepositoryInjector.getLazy()

    /**
     * This starts as an empty list, not null, so the ?. calls in getList act on it. getList
     * mutates this one instance in place.
     */
    var orderListLiveData = MutableLiveData<MutableList<OrderInfoMaintenanceData>>(mutableListOf())
    val messageLiveData = MutableLiveData<String>()

    fun getList(pageNum: Int, projectName: String?) {
        launch {
            val maintenanceResp = withContext(Dispatchers.IO) {
                // The page size is fixed at 10, and projectName is passed through as is, including
                // null.
                return@withContext orderRepository.getMaintenanceOrders(
                    AppPrefs.token,
                    OrderState.PendingVerify.value,
                    pageNum,
                    10,
                    projectName
                )
            }
            // On failure the list is left unchanged and the message goes to messageLiveData.
            if (maintenanceResp.success) {
                // Page 1 replaces the contents, so a list of 14 becomes the 10 rows of a fresh
                // first page. A later page appends instead, so page 2 returning 4 rows grows 10 to
                // 14.
                if (pageNum == 1) {
                    orderListLiveData.value?.clear()
                    // A null list in the response adds nothing, so a successful page 1 with no
                    // list leaves the list empty.
                    maintenanceResp.data.list?.forEach {
                        orderListLiveData.value?.add(OrderInfoMaintenanceData(it)!!)
                    }
                } else {
                    maintenanceResp.data.list?.forEach {
                        orderListLiveData.value?.add(OrderInfoMaintenanceData(it)!!)
                    }
                }
                // The same mutated list object is posted again, and LiveData still notifies
                // observers because it does not compare the old and new values.
                orderListLiveData.postValue(orderListLiveData.value)
            } else {
                messageLiveData.value = maintenanceResp.msg
            }
        }
    }

    companion object
}
