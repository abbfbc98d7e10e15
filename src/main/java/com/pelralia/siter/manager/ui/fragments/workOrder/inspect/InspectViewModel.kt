/*
 * Fetches order counts for the stored token off the main thread, then either refills the observed
 * order list or sets an error message.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.vo.OrderNumData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InspectViewModel : AbstractDIViewModel() {
    /**
     * The list inside this LiveData is changed in place and then posted again, so observers get
     * the same list instance each time.
     */
    val orders = MutableLiveData(mutableListOf<OrderNumData>())
    private val orderRepository: OrderRepository by RepositoryProvider.instance.getLazy()
    /**
     * 获取巡检统计
     *
     */
    fun getInspectCount() {
        launch {
            val response =
                withContext(Dispatchers.IO) {
                    orderRepository.getOrderNums(
                        AppPrefs.instance.getToken(),null
                    )
                }
            handleResponse(
                response,
                {
                    // Clearing first makes each successful call replace the earlier counts instead
                    // of appending to them.
                    orders.value!!.clear()
                    for (d in response.data) {
                        orders.value!!.add(
                            OrderNumData(d)!!
                        )
                    }
                    orders.postValue(orders.value)
                },
                {
                    // A response code of 103 gives the fixed token-expired text; any other failure
                    // shows the server's message.
                    message.value = if (response.code != 103) response.msg.toString() else "token过期"
                }
            )
        }
    }
}
