/*
 * Loads the count of each work-order type off the main thread and publishes it through LiveData.
 * Failures are reported as text in message instead.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import app.common.util.AppPrefs
import com.pelralia.siter.manager.repository.OrderRepository
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.OrderNumData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallViewModel : AbstractDIViewModel() {

    private val orderRepository: OrderRepository by RepositoryProvider.getLazy()

    /**
     * 各类型工单的数量
     */
    private val orderNumbers = MutableLiveData<MutableList<OrderNumData>>(mutableListOf())
    fun getOrderNumbers() = orderNumbers

    /**
     * 获取各类型工单数量
     */
    fun getInstallCount() {
        launch {
            // The repository call runs on the IO dispatcher, and the result comes back to the
            // coroutine's original context.
            val response = withContext(Dispatchers.IO) {
                orderRepository.getOrderNumList(AppPrefs.token, null)
            }
            response.handleResponse(
                {
                    // The same list instance is cleared and refilled in place, so existing
                    // references to it see the new items.
                    orderNumbers.value!!.clear()
                    response.data.forEach {
                        orderNumbers.value!!.add(OrderNumData(it)!!)
                    }
                    // Posting the same instance again is what notifies observers, because changing
                    // the list's contents alone does not.
                    orderNumbers.postValue(orderNumbers.value)
                },
                {
                    // Code 103 maps to a fixed token-expired message; any other failure shows the
                    // server's msg.
                    message.value =
                        if (response.code == 103) {
                            "token过期"
                        } else response.msg.toString()
                }
            )
        }
    }

}
