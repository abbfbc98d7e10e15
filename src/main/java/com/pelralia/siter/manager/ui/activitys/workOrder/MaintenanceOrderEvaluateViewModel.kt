/*
 * Loads one maintenance work order's detail and submits a customer's evaluation of it, both
 * through the order repository using the stored token. Each request runs on the IO dispatcher, and
 * the result is then written to LiveData on the coroutine's original context. Failures from either
 * request go to one shared error field.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.inject.providers.ProjectRepositoryProvider
import com.pelralia.siter.manager.model.response.OrderDetailMaintenanceResp
import com.pelralia.siter.manager.model.vo.OrderDetailMaintenanceData
import com.pelralia.siter.manager.repository.OrderRepository
import com.pelralia.siter.manager.repository.ProjectRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaintenanceOrderEvaluateViewModel : AbstractDIViewModel() {

    /**
     * Resolved from the provider on first use, not when the view model is built.
     */
    private val orderRepository by OrderRepositoryProvider.instance.getLazy<OrderRepository>()
    private val projectRepository by ProjectRepositoryProvider.instance.getLazy<ProjectRepository>()

    var detailLiveData = MutableLiveData<OrderDetailMaintenanceData>()
    var commitSuccess = MutableLiveData<Boolean>()
    /**
     * Shared by both requests, so an observer cannot tell which one failed.
     */
    val errorMessage = MutableLiveData<String>()

    /**
     * 根据工单id获取工单详细信息
     */
    fun getDetail(id: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getMaintenanceDetail(AppPrefs.instance.token, id)
            }
            handleResponse(response, {
                // The cast throws if the response data is null or of another type.
                detailLiveData.value = OrderDetailMaintenanceData(response.data as OrderDetailMaintenanceResp)
            }, {
                errorMessage.value = response.msg
            })
        }
    }


    /**
     * 客户评价工单后提交评分
     */
    fun commit(id: String, evaluate: String, star: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.appraiseMaintenanceOrder(AppPrefs.instance.token, id, evaluate, star)
            }
            // Only the success flag is checked here, and commitSuccess is only ever set to true.
            if (response.success) {
                commitSuccess.value = true
            } else {
                errorMessage.value = response.msg
            }
        }
    }

}
