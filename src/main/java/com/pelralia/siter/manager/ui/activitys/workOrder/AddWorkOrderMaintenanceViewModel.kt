/*
 * Backs a screen for creating a maintenance work order. It loads projects, device models, sites
 * and maintenance engineers into LiveData lists, then submits the order. Each request runs its
 * repository call on Dispatchers.IO inside launch. On success, the list already held by the
 * LiveData is cleared, refilled with wrapped items, and reposted as the same instance. On failure,
 * the server message goes to message3. getSites takes both a project id and device model codes,
 * and create takes all chosen values as strings.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.module.OrderRepositoryModule
import com.pelralia.siter.manager.di.module.OverviewRepositoryModule
import com.pelralia.siter.manager.di.module.ProjectRepositoryModule
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.model.vo.OverviewProjectData
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.repository.OrderRepository
import com.pelralia.siter.manager.repository.OverviewRepository
import com.pelralia.siter.manager.repository.ProjectRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddWorkOrderMaintenanceViewModel : AbstractDIViewModel() {
    //项目列表
    var projectList = MutableLiveData(mutableListOf<OverviewProjectData>())

    //设备型号列表
    var deviceModelList = MutableLiveData(mutableListOf<CommonData>())

    //站点列表
    var siteList = MutableLiveData(mutableListOf<CommonData>())

    //工程师列表
    var engineerList = MutableLiveData(mutableListOf<SendOrdersPersonData>())

    //创建工单是否成功的标志
    var submitSuccess = MutableLiveData<Boolean>()

    /**
     * Shared error channel: every failed request in this class writes its response message here
     * for the UI to observe.
     */
    val message3 = MutableLiveData<String>()

    /**
     * Repositories are resolved lazily, so each one is obtained on the first request that uses it.
     */
    val orderRepository: OrderRepository by OrderRepositoryModule.lazyInstance()
    private val projectRepository: ProjectRepository by ProjectRepositoryModule.lazyInstance()
    val overviewRepository: OverviewRepository by OverviewRepositoryModule.lazyInstance()



    fun getDeviceModel(projectId: String) {

        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getDeviceModels(token = AppPrefs.token, projectId = projectId)
            }
            handleResponse(response, {
                // Mutating the list inside the LiveData does not notify observers by itself. The
                // postValue below is what publishes the change. If the value were null, the safe
                // calls would skip the clear and adds, and null would be posted.
                deviceModelList.value?.clear()
                for (resp in response.data) {
                    deviceModelList.value?.add(CommonData(resp))
                }
                // The same list instance is reposted, so observers receive an object that the next
                // successful request will clear and refill.
                deviceModelList.postValue(deviceModelList.value)

            }, {
                message3.value = response.msg
            })

        }
    }

    fun getSites(projectId: String, deviceModels: String) {

        launch {
            val response = withContext(Dispatchers.IO) {
                // The device model string is passed through unchanged as the codes parameter.
                orderRepository.getSiteOptions(token = AppPrefs.token, projectId = projectId, codes = deviceModels)
            }
            handleResponse(response, {
                siteList.value?.clear()
                for (resp in response.data) {
                    siteList.value?.add(CommonData(resp))
                }
                siteList.postValue(siteList.value)

            }, {
                message3.value = response.msg
            })

        }
    }

    fun create(projectId: String, remark: String, engineers: String, deviceModel: String, siteIds: String) {

        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.createMaintenanceOrder(
                    token = AppPrefs.token,
                    projectId = projectId, remark = remark, engineers = engineers,
                    deviceModel = deviceModel,
                    siteIds = siteIds
                )
            }
            handleResponse(response, {
                // Only true is ever stored here. A failed submission is reported through message3
                // instead.
                submitSuccess.value = true
            }, {
                message3.value = response.msg
            })
        }
    }

    /**
     * Java callers see this method as loadEngineers instead of getEngineerList.
     */
    @JvmName("loadEngineers")
    fun getEngineerList() {

        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getEngineers(
                    token = AppPrefs.token,
                    businessType = "maintenance",
                    keyword = null
                )
            }
            handleResponse(response, {
                engineerList.value?.clear()
                for (resp in response.data) {
                    engineerList.value?.add(SendOrdersPersonData(resp))
                }
                engineerList.postValue(engineerList.value)

            }, {
                message3.value = response.msg
            })

        }
    }

    @JvmName("loadProjects")
    fun getProjectList() {
        launch {
            val response = withContext(Dispatchers.IO) {
                overviewRepository.getOverviewProjects(
                    token = AppPrefs.token,
                    businessType = "maintenance"
                )
            }
            // Unlike the other loaders, this one checks the response flag itself instead of using
            // handleResponse. The flag is force-unwrapped, and the else-if sends false to the
            // error branch.
            if (response.success!!) {
                projectList.value?.clear()
                // When data is null, the list has already been cleared, so observers receive an
                // empty list.
                response.data?.let {
                    for (resp in it) {
                        projectList.value?.add(OverviewProjectData(resp)!!)
                    }
                }
                projectList.postValue(projectList.value)

            }else  if (!response.success!!) {
                message3.value = response.msg

            }
        }
    }
}
