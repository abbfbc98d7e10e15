/*
 * Loads a maintenance work order's detail and the engineers offered for it, and assigns the order
 * to chosen engineers. Each public method starts a coroutine, makes its repository call on
 * Dispatchers.IO with the stored token, then writes the outcome to a LiveData field: the detail to
 * orderDetail, engineers to engineerList and assignment success to sendResult. Messages from
 * unsuccessful responses go to errorMsg, which all three methods share.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.inject.providers.ProjectRepositoryProvider
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.response.EngineerInfoResp
import com.pelralia.siter.manager.model.response.OrderDetailMaintenanceResp
import com.pelralia.siter.manager.model.vo.OrderDetailMaintenanceData
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaintenanceOrderDetailViewModel : AbstractDIViewModel() {

    var orderDetail = MutableLiveData<OrderDetailMaintenanceData>()
    val errorMsg = MutableLiveData<String>()
    private val orderRepository by OrderRepositoryProvider.instance.lazy
    private val projectRepository by ProjectRepositoryProvider.instance.lazy
    /**
     * Starts as an empty list that getEngineerList clears and refills in place, so observers keep
     * receiving this same list object.
     */
    var engineerList = MutableLiveData<MutableList<SendOrdersPersonData>>(mutableListOf())
    var sendResult = MutableLiveData<Boolean>()

    fun getDetail(id: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                // The call runs on the IO dispatcher, and the LiveData fields below are set only
                // after it returns.
                orderRepository.getMaintenanceDetail(AppPrefs.instance.token, id)
            }
            response.handleResponse(
                {
                    orderDetail.value =
                        OrderDetailMaintenanceData(response.data as OrderDetailMaintenanceResp)
                },{ errorMsg.value = response.msg })
        }
    }

    fun SendOrder(id: String, list: List<SendOrdersPersonData>) {
        launch {
            // comma-separated engineer ids, trailing comma removed
            var ids = ""
            for (data in list) {
                ids = ids + data.id + ","
            }
            // Drops the final character; for engineers with ids "a" and "b" the loop builds "a,b,"
            // and this leaves "a,b".
            ids = ids.substring(0, ids.length - 1)

            val response = withContext(Dispatchers.IO) {
                orderRepository.assignMaintenanceOrder(AppPrefs.instance.token, id, ids)
            }
            if (response.success) {
                sendResult.value = true
            } else if (!response.success) {
                errorMsg.value = response.msg
            }
        }
    }

    fun getEngineerList(orderId: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getEngineers(AppPrefs.instance.token, "maintenance", orderId)
            }
            response.handleResponse(
                {
                    // Clearing and adding change the list without notifying observers.
                    engineerList.value?.clear()
                    for (resp in response.data as List<EngineerInfoResp>) {
                        engineerList.value?.add(SendOrdersPersonData(resp))
                    }
                    // Posting the same list back is what tells observers it was refilled.
                    engineerList.postValue(engineerList.value)
                },
                { errorMsg.value = response.msg }
            )
        }
    }
}
