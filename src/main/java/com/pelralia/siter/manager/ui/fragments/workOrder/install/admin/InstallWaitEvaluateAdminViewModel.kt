/*
 * Loads install orders in the pending-evaluation state, one page of 10 at a time, optionally
 * filtered by project name, and exposes them as LiveData for a paged list screen. getList fetches
 * a page on the IO dispatcher, then either replaces the held list (page 1) or appends to it (later
 * pages), and republishes it. On a failed result only errorMessage changes, so the list already
 * shown stays as it was.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.admin

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 待评价安装工单列表
 */
class InstallWaitEvaluateAdminViewModel : AbstractDIViewModel() {

    private val errorMessage = MutableLiveData<String>()

    /**
     * Starts as an empty list rather than null, so the value?. calls in getList do act; every page
     * is added into this one list instance.
     */
    private var orderList = MutableLiveData<MutableList<OrderInfoInstallData>>(mutableListOf())

    private val orderRepository: OrderRepository by RepositoryProvider.lazyOrderRepository()

    fun getList(pageNum: Int, projectName: String?) {
        launch {
            // The repository call runs on the IO dispatcher; the rest of getList runs in the
            // launch context.
            val result = withContext(Dispatchers.IO) {
                orderRepository.getInstallOrders(
                    AppPrefs.instance.token,
                    OrderState.PendingEvaluation.value,
                    pageNum,
                    10,
                    projectName
                )
            }
            if (result.success) {
                // Only page 1 clears first, so asking for page 1 again resets the list, while
                // pages 2, 3, … add their rows after those already held.
                if(pageNum == 1) {
                    orderList.value?.clear()
                    result.data.list?.forEach {
                        orderList.value?.add(OrderInfoInstallData(it)!!)
                    }
                }else {
                    result.data.list?.forEach {
                        orderList.value?.add(OrderInfoInstallData(it)!!)
                    }
                }
                // Posts the same list object it just changed, so observers get the whole
                // accumulated list, not just the new page.
                orderList.postValue(orderList.value)
            } else {
                errorMessage.value = result.msg
            }
        }
    }

    fun getErrorMessage(): MutableLiveData<String> = errorMessage

    fun getOrderList(): MutableLiveData<MutableList<OrderInfoInstallData>> = orderList

    companion object

}
