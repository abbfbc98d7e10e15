/*
 * Fetches a project device's details and unbinds an installation device, publishing the results
 * through LiveData fields for an observing screen. Both operations read the token from AppPrefs at
 * call time and run the repository call on Dispatchers.IO before publishing.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.inject.providers.ProjectRepositoryProvider
import app.viewmodel.handle
import com.pelralia.siter.manager.model.vo.DevicePresetInfoData
import com.pelralia.siter.manager.model.vo.ProjectDeviceInfoData
import com.pelralia.siter.manager.repository.OrderRepository
import com.pelralia.siter.manager.repository.ProjectRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * 安装工单安装设备·viewModel
 */
class InstallOrderDeviceViewModel : AbstractDIViewModel() {
    val projectDeviceInfoLiveData = MutableLiveData<ProjectDeviceInfoData>()
    val devicePresetInfoLiveData = MutableLiveData<DevicePresetInfoData>()
    /**
     * Only ever set to true, after an unbind; the other outcome goes to messageLiveData.
     */
    val unbindSuccessLiveData = MutableLiveData<Boolean>()

    val messageLiveData = MutableLiveData<String>()

    val orderRepository: OrderRepository by OrderRepositoryProvider.provide()
    val projectRepository: ProjectRepository by ProjectRepositoryProvider.provide()

    fun getDetail(deviceId: String) {
        handle {
            withContext(Dispatchers.IO) {
                async {
                    // postValue is needed because this runs on an IO thread; withContext does not
                    // return until this async child completes.
                    projectDeviceInfoLiveData.postValue(
                        projectRepository.getProjectDeviceInfo(
                            AppPrefs.instance.token,
                            deviceId
                        )
                    )
                }
            }
        }
    }

    /**
     * 执行 解绑操作
     */
    fun unBind(deviceId: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.unbindInstallDevice(AppPrefs.instance.token, deviceId)
            }

            // The two lambdas set the success flag or the response's msg; they assign value rather
            // than postValue, so this code must run on the main thread once withContext returns.
            handleResponse(response, {
                unbindSuccessLiveData.value = true
            }, {
                messageLiveData.value = response.msg
            })
        }
    }
}
