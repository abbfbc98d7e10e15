/*
 * Fetches pending-receive repair orders ten per page and gathers them in orderList for the UI to
 * observe. getList runs the repository call on the IO dispatcher inside launch, then merges the
 * page into the list already held and posts that list again.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepairWaitReceiveAdminViewModel : AbstractDIViewModel() {
    companion object {
    }

    var orderList: MutableLiveData<MutableList<OrderInfoRepairData>> = MutableLiveData(mutableListOf())
    val toastMessage: MutableLiveData<String> = MutableLiveData()

    val orderRepository: OrderRepository by RepositoryProvider.orderRepository()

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
            // On failure orderList keeps its earlier contents and the message goes to toastMessage.
            if (response.success) {
                val list = response.data
                // the first page replaces whatever was loaded before
                if (pageNum == 1) {
                    orderList.value?.clear()
                }

                list.list?.forEach {
                    // With pageNum 2 after page 1, up to ten more rows are appended after the
                    // first ten.
                    orderList.value?.add(OrderInfoRepairData(it)!!)
                }
                // LiveData does not notice changes made inside the list, so the same list is
                // posted again to notify observers.
                orderList.postValue(orderList.value)
            } else {
                toastMessage.value = response.msg
            }
        }
    }
}
