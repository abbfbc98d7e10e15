package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.inject.providers.OverviewRepositoryProvider
import com.pelralia.siter.manager.inject.providers.ProjectRepositoryProvider
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.model.vo.OverviewProjectData
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddWorkOrderInspectionViewModel : AbstractDIViewModel() {

    /**
     * The lists start empty rather than null, so the `value?` calls below act on a real list.
     */
    var projects: MutableLiveData<MutableList<OverviewProjectData>> = MutableLiveData(mutableListOf())
    var deviceModels: MutableLiveData<MutableList<CommonData>> = MutableLiveData(mutableListOf())
    var sites: MutableLiveData<MutableList<CommonData>> = MutableLiveData(mutableListOf())
    var engineers: MutableLiveData<MutableList<SendOrdersPersonData>> = MutableLiveData(mutableListOf())
    var submitSuccess = MutableLiveData<Boolean>()

    val orderRepository by OrderRepositoryProvider.instance.getLazy()
    private val projectRepository by ProjectRepositoryProvider.instance.getLazy()
    val overviewRepository by OverviewRepositoryProvider.instance.getLazy()


    /**
     * Loads device models based on the provided project ID and updates the corresponding LiveData.
     *
     * @param projectId The ID of the project for which to load device models.
     */
    fun getDeviceModel(projectId: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getDeviceModels(AppPrefs.instance.token, projectId)
            }
            handleResponse(response, {
                // The list is cleared and refilled in place, so each response replaces the
                // previous models instead of appending. If the LiveData value were ever null, the
                // safe calls would silently skip both steps.
                deviceModels.value?.clear()
                response.data.forEach { resp ->
                    deviceModels.value?.add(CommonData(resp))
                }
                // The same list instance is posted again. This still notifies observers, but they
                // receive the reference this class keeps mutating.
                deviceModels.postValue(deviceModels.value)
            }, {
                // `value` is assigned directly, and LiveData allows that only on the main thread.
                // The failure callbacks must therefore run there, not inside the IO block.
                message.value = response.msg
            })
        }
    }

    /**
     * Loads sites based on the provided project ID and device models, updates the corresponding LiveData.
     *
     * @param projectId The ID of the project for which to load sites.
     * @param deviceModels The device models used to determine the sites.
     */
    fun getSites(projectId: String, deviceModels: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                // Here `deviceModels` is the String parameter, which shadows the LiveData property
                // of the same name.
                orderRepository.getSiteOptions(AppPrefs.instance.token, projectId, deviceModels)
            }
            handleResponse(response, {
                sites.value?.clear()
                response.data.forEach { resp ->
                    sites.value?.add(CommonData(resp))
                }
                sites.postValue(sites.value)
            }, {
                message.value = response.msg
            })
        }
    }


    /**
     * Creates a work order by submitting data from the provided parameters.
     *
     * @param projectId The ID of the project associated with the work order.
     * @param remark    Additional remarks or comments for the work order.
     * @param engineers Selected engineers for the work order.
     * @param deviceModel The model of the device for which the work order is created.
     * @param siteIds The IDs of the selected sites for the work order.
     */
    fun create(
        projectId: String,
        remark: String,
        engineers: String,
        deviceModel: String,
        siteIds: String
    ) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.createInspectOrder(
                    AppPrefs.instance.token,
                    projectId,
                    remark,
                    engineers,
                    deviceModel,
                    siteIds
                )
            }
            handleResponse(response, {
                // This is only ever set to true. A failed submit leaves it unchanged and reports
                // through `message` instead.
                submitSuccess.value = true
            }, {
                message.value = response.msg
            })
        }
    }


    /**
     * Loads the list of inspection engineers and updates the corresponding LiveData.
     */
    fun getEngineerList() {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getEngineers(AppPrefs.instance.token, "inspect", null)
            }
            handleResponse(response, {
                engineers.value?.clear()
                response.data.forEach { resp ->
                    engineers.value?.add(SendOrdersPersonData(resp))
                }
                engineers.postValue(engineers.value)
            }, {
                message.value = response.msg
            })
        }
    }


    /**
     * Load a list of projects and update the corresponding [projects].
     */
    fun getProjectList() {
        launch {
            val response = withContext(Dispatchers.IO) {
                overviewRepository.getOverviewProjects(AppPrefs.instance.token, "inspect")
            }
            // This branch checks `success` itself instead of using `handleResponse`. A null `data`
            // on success still clears and posts the list, leaving it empty.
            if (response.success) {
                projects.value?.clear()
                response.data?.forEach { resp ->
                    projects.value?.add(OverviewProjectData(resp)!!)
                }
                projects.postValue(projects.value)
            } else if (!response.success) {
                message.value = response.msg
            }
        }
    }

}
