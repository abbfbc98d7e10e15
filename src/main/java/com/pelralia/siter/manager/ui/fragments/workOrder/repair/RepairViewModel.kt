/*
 * Fetches the order number summary with the stored token and exposes it as an observable list, or
 * exposes an error message when the request fails. The repository call runs on the IO dispatcher,
 * and handleResponse then picks the success or failure branch.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.vo.OrderNumData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepairViewModel : AbstractDIViewModel() {
    private val orderRepositoryLazy = RepositoryProvider.lazyOrderService()

    /**
     * Starts as an empty list, so the success branch can clear and refill it in place.
     */
    val orderNumList = MutableLiveData<MutableList<OrderNumData>>(mutableListOf())

    val errorMessage = MutableLiveData<String>()

    fun getOrderRepository(): OrderRepository = orderRepositoryLazy.value

    fun getRepairCount() {
        launch {
            val getOrderNumSummaryResponse =
                withContext(Dispatchers.IO) { getOrderRepository().getOrderNumSummary(AppPrefs.getToken(), null) }
            handleResponse(getOrderNumSummaryResponse, {
                orderNumList.value!!.clear()
                getOrderNumSummaryResponse.data.forEach {
                    orderNumList.value!!.add(OrderNumData(it)!!)
                }
                // The list is changed in place, so the same instance is posted again to notify
                // observers.
                orderNumList.postValue(orderNumList.value)
            }, {
                // Code 103 means the token has expired
                errorMessage.value =
                    if (getOrderNumSummaryResponse.code != 103) "${getOrderNumSummaryResponse.msg}" else "token过期"
            })
        }
    }
}
