/*
 * Loads data for a repair work order form and submits the order, publishing results through
 * LiveData fields that the screen observes. Each public method launches a coroutine and calls
 * OrderRepository with the token from AppPrefs. It then passes the response to handleResponse. On
 * success the result goes into deviceInfo, engineers or createSuccess. On failure the response
 * message goes into errorMessage, so one observer can report errors from all three calls.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.inject.providers.OverviewRepositoryProvider
import com.pelralia.siter.manager.inject.providers.ProjectRepositoryProvider
import com.pelralia.siter.manager.model.vo.OrderDeviceData
import com.pelralia.siter.manager.model.vo.OverviewProjectData
import com.pelralia.siter.manager.model.vo.RepairDeviceInfoData
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.repository.OrderRepository
import com.pelralia.siter.manager.repository.OverviewRepository
import com.pelralia.siter.manager.repository.ProjectRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddWorkOrderRepairViewModel : AbstractDIViewModel() {

    var overviewProjects: MutableLiveData<MutableList<OverviewProjectData>> = MutableLiveData(
        mutableListOf()
    )

    var deviceInfo: MutableLiveData<RepairDeviceInfoData> = MutableLiveData()

    var orderDevices: MutableLiveData<MutableList<OrderDeviceData>> = MutableLiveData(
        mutableListOf()
    )

    var engineers: MutableLiveData<MutableList<SendOrdersPersonData>> = MutableLiveData(
        mutableListOf()
    )

    var createSuccess: MutableLiveData<Boolean> = MutableLiveData()

    val errorMessage: MutableLiveData<String> = MutableLiveData()

    // Repositories are supplied lazily by their providers
    val orderRepository: OrderRepository by OrderRepositoryProvider.provide()

    private val projectRepository: ProjectRepository by ProjectRepositoryProvider.provide()

    private val overviewRepository: OverviewRepository by OverviewRepositoryProvider.provide()

    fun getDeviceInfo(code: String) {
        launch {
            val response =
                orderRepository.getRepairDeviceInfoByCode(AppPrefs.instance.token, code)
            handleResponse(response, {
                // The raw response data is wrapped in RepairDeviceInfoData before being published.
                deviceInfo.value = RepairDeviceInfoData(response.data)
            }, {
                errorMessage.value = response.msg
            })
        }
    }

    /**
     * Inside this method the engineers parameter shadows the engineers LiveData field, so it
     * refers to the String passed straight to the repository.
     */
    fun create(
        projectId: String,
        remark: String,
        code: String,
        engineers: String
    ) {
        launch {
            val response = orderRepository.createRepairOrder(
                AppPrefs.instance.token,
                projectId,
                remark,
                code,
                engineers
            )
            handleResponse(response, {
                // Only true is ever posted here, and failures go to errorMessage.
                createSuccess.value = true
            }, {
                errorMessage.value = response.msg
            })
        }
    }

    fun getEngineerList() {
        launch {
            // The engineer request runs on the IO dispatcher, and the result is handled back in
            // the launching coroutine.
            val response = withContext(Dispatchers.IO) {
                orderRepository.getEngineers(AppPrefs.instance.token, "repair", null)
            }
            handleResponse(response, {
                // The existing list is cleared and refilled in place rather than replaced. If the
                // LiveData holds null, nothing is added.
                engineers.value?.clear()
                response.data.forEach { engineerInfoResp ->
                    engineers.value?.add(SendOrdersPersonData(engineerInfoResp))
                }
                // Changing the list in place does not notify observers, so the same list is posted
                // again to trigger them.
                engineers.postValue(engineers.value)
            }, {
                errorMessage.value = response.msg
            })
        }
    }
}
