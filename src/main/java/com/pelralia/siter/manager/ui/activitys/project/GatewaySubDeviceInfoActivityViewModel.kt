/*
 * Loads one device's details, bound users and bound notifiers by id, and publishes each result
 * through its own LiveData. detail starts three repository requests on the IO dispatcher, and each
 * posts its result as soon as it finishes, so observers may receive them in any order. A failed
 * request leaves only its own LiveData unchanged.
 */
package com.pelralia.siter.manager.ui.activitys.project

import androidx.lifecycle.MutableLiveData
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.AbstractDIViewModel
import app.inject.providers.EntityDProvider
import com.pelralia.siter.manager.model.vo.DeviceBindNotifierData
import com.pelralia.siter.manager.model.vo.DeviceBindUserData
import com.pelralia.siter.manager.model.vo.ProjectDeviceInfoData
import com.pelralia.siter.manager.repository.ProjectRepository
import app.viewmodel.handle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class GatewaySubDeviceInfoActivityViewModel : AbstractDIViewModel() {

    val projectRepository: ProjectRepository by EntityDProvider.instance()

    /**
     * Each holds the latest result of its request and keeps its earlier value if a later load of
     * that request fails.
     */
    val deviceInfo = MutableLiveData<ProjectDeviceInfoData>()
    val bindUsers = MutableLiveData<List<DeviceBindUserData>>()
    val bindNotifiers = MutableLiveData<List<DeviceBindNotifierData>>()

    fun detail(id: String) {
        handle(logic = {
            withContext(Dispatchers.IO) {
                // The three requests run in parallel; a failing one does not cancel the others.
                supervisorScope {
                    // All requests are awaited once every one has finished, so a failing request
                    // surfaces here after the others have completed.
                    val deviceJob = async {
                        val data = projectRepository.getProjectDeviceDetail(AppPrefs.token, id)
                        // postValue is needed because this runs on an IO thread, where setValue is
                        // not allowed; observers get the value later on the main thread.
                        deviceInfo.postValue(data)
                    }
                    val usersJob = async {
                        val data = projectRepository.getDeviceBindUsers(AppPrefs.token, id)
                        bindUsers.postValue(data)
                    }
                    val notifiersJob = async {
                        val data = projectRepository.getDeviceBindNotifiers(AppPrefs.token, id)
                        bindNotifiers.postValue(data)
                    }
                    joinAll(deviceJob, usersJob, notifiersJob)
                    // These awaits rethrow failures in this fixed order, so if several requests
                    // fail, only the first one listed here leaves the logic block.
                    deviceJob.await()
                    usersJob.await()
                    notifiersJob.await()
                }
            }
        })
    }
}
