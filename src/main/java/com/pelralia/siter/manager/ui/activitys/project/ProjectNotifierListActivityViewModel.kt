/*
 * Loads project notifiers or device-bound notifiers for the list screen. Each load runs inside
 * handle, moves the repository call to Dispatchers.IO with withContext, and assigns the result to
 * the matching LiveData.
 */
package com.pelralia.siter.manager.ui.activitys.project

import androidx.lifecycle.MutableLiveData

import com.pelralia.siter.manager.di.provider.RepositoryProvider
import app.common.util.AppPrefs
import app.address.service.ProjectApi
import app.viewmodel.handle

import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.DeviceBindNotifierData
import com.pelralia.siter.manager.model.vo.ProjectNotifierData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectNotifierListActivityViewModel : AbstractDIViewModel() {

    private val repository: ProjectApi by RepositoryProvider.instance.lazy

    val projectNotifiers = MutableLiveData<List<ProjectNotifierData>>()
    val deviceBindNotifiers = MutableLiveData<List<DeviceBindNotifierData>>()

    fun listNotifier(projectId: String) {
        // Assigning value rather than calling postValue relies on the code after withContext
        // running back on handle's own context.
        handle {
            projectNotifiers.value = withContext(Dispatchers.IO) {
                // The token is read when the call starts, so each request uses whatever AppPrefs
                // holds at that moment.
                repository.getProjectNotifiers(AppPrefs.instance.token, projectId, Integer.MAX_VALUE, 1)
            }
        }
    }

    fun listDeviceNotifier(deviceId: String) {
        handle {
            deviceBindNotifiers.value = withContext(Dispatchers.IO) {
                repository.getDeviceBindNotifiers(AppPrefs.instance.token, deviceId)
            }
        }
    }
}
