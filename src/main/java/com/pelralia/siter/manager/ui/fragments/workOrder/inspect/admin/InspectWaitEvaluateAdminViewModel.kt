/*
 * Loads one page of ten inspection orders in the pending-evaluation state, optionally filtered by
 * project name, and publishes them through orders. The repository call runs on the IO dispatcher
 * inside launch, and the result is handled after it returns. The list held by orders is changed in
 * place and then posted again.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InspectWaitEvaluateAdminViewModel : AbstractDIViewModel() {
    /**
     * Starts as an empty list so the clear and add calls have a list to work on; observers get the
     * same list instance after every load.
     */
    var orders =MutableLiveData<MutableList<OrderInfoInspectData>>(mutableListOf())

    private val orderRepository: OrderRepository by RepositoryProvider.getLazy()



    fun getList(pageNum: Int,projectName:String?) {
        launch {
            val response = withContext(Dispatchers.IO) {
                // The page size is fixed at 10, and the token is read from AppPrefs on each call.
                orderRepository.getInspectOrders(AppPrefs.getToken(),OrderState.PendingEvaluation.value,  pageNum, 10,projectName)
            }
            // On a failed response the current list stays as it is, and the server's text is
            // written to message.
            if (response.success) {
                // The first page replaces the current list, later pages are appended
                if (pageNum == 1) {
                    orders.value?.clear()
                    response.data.list?.forEach {
                        orders.value?.add(OrderInfoInspectData(it)!!)
                    }
                } else {
                    response.data.list?.forEach {
                        orders.value?.add(OrderInfoInspectData(it)!!)
                    }
                }
                // Posts the same reference it just changed, so observers must re-read the whole
                // list rather than compare it with the old one.
                orders.postValue(orders.value)
            } else {
                message.value = response.msg
            }



        }
    }

    companion object {

    }



}
