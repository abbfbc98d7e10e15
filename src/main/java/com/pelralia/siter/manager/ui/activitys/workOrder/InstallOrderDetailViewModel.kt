/*
 * Loads an install work order's statistics, detail and list of candidate engineers, and reassigns
 * the order, publishing each result through LiveData for a screen to observe. Each public method
 * launches a coroutine that reads the saved token and calls the order repository on the IO
 * dispatcher. It then updates LiveData once that block returns. Every failure branch writes the
 * same errorMessage, so an observer cannot tell which request failed.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.inject.providers.ProjectRepositoryProvider
import app.common.util.AppPrefs
import com.pelralia.siter.manager.repository.OrderRepository
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.OrderDetailInstallData
import com.pelralia.siter.manager.model.vo.OverviewInfoData
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallOrderDetailViewModel : AbstractDIViewModel() {

    /**
     * Starts with an empty list, and getCount keeps clearing and refilling that same instance
     * rather than replacing it.
     */
    var overviewInfo = MutableLiveData<MutableList<OverviewInfoData>>(mutableListOf())
    var orderDetail = MutableLiveData<OrderDetailInstallData>()
    val errorMessage = MutableLiveData<String>()
    val orderRepository: OrderRepository by OrderRepositoryProvider.instance
    private val projectRepository by ProjectRepositoryProvider.instance

    /**
     * Like overviewInfo, getEngineerList refills this one list instance in place.
     */
    var engineers = MutableLiveData<MutableList<SendOrdersPersonData>>(mutableListOf())
    /**
     * Only ever set to true, on a successful reassignment.
     */
    var saveSuccess = MutableLiveData<Boolean>()


    fun getCount(id: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                val token = AppPrefs.instance.token
                orderRepository.getInstallStatistics(token, id)
            }
            if (response.success) {
                // The list is cleared and refilled in place, so anyone holding the old reference
                // sees the new items before the post is delivered.
                overviewInfo.value?.clear()
                response.data.forEach {
                    overviewInfo.value?.add(OverviewInfoData(it)!!)
                }
                // Posting the same list reference still notifies observers, because LiveData
                // counts every post as a new version.
                overviewInfo.postValue(overviewInfo.value)
            } else if (!response.success) {
                errorMessage.setValue(response.msg)
            }
        }
    }


    fun getDetail(id: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                val token = AppPrefs.instance.token
                orderRepository.getInstallDetail(token, id)
            }
            response.handleResponse(
                {
                    orderDetail.setValue(OrderDetailInstallData(response.data))
                },
                {
                    errorMessage.setValue(response.msg)
                }
            )
        }
    }

    fun getEngineerList(orderId: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                val token = AppPrefs.instance.token
                // Passes the fixed type argument "install" along with the order id.
                orderRepository.getEngineers(token, "install", orderId)
            }
            response.handleResponse(
                {
                    engineers.value?.clear()
                    response.data.forEach { resp ->
                        engineers.value?.add(SendOrdersPersonData(resp))
                    }
                    engineers.postValue(engineers.value)
                },
                {
                    errorMessage.setValue(response.msg)
                }
            )
        }
    }

    /**
     * 改派订单
     */
    fun SendOrder(id: String, list: List<SendOrdersPersonData>) {
        launch {
            // comma-separated ids of the chosen engineers
            var ids = ""
            list.forEach {
                ids += "${it.id},"
            }

            // Drops the trailing comma, so ids "7,9," becomes "7,9". The list must hold at least
            // one engineer, since an empty list gives an end index of -1.
            ids = ids.substring(0, ids.length - 1)

            val response = withContext(Dispatchers.IO) {
                val token = AppPrefs.instance.token
                orderRepository.resendOrder(token, id, ids)
            }

            if (response.success) {
                saveSuccess.setValue(true)
            } else if (!response.success)
                errorMessage.setValue(response.msg)
        }
    }
}
