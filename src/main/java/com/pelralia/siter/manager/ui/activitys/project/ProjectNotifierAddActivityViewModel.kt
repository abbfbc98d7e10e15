/*
 * Sends add, edit and delete requests for notifiers that belong to either a project or a device,
 * and publishes each Boolean reply through LiveData. Every public method runs in handle and does
 * its repository call on the IO dispatcher. The token is read from AppPrefs on each call. The
 * result is set after withContext returns, off the IO dispatcher. A project method and the device
 * method for the same operation write to one shared field.
 */
package com.pelralia.siter.manager.ui.activitys.project

import androidx.lifecycle.MutableLiveData
import app.address.service.ProjectApi
import app.common.util.AppPrefs
import app.inject.providers.EntityDProvider
import app.viewmodel.handle
import com.pelralia.siter.manager.di.AbstractDIViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectNotifierAddActivityViewModel : AbstractDIViewModel() {

    /**
     * Resolved from EntityDProvider on first use, not when the view model is built.
     */
    private val projectRepository: ProjectApi by EntityDProvider.instance.getLazy()

    /**
     * Set by both addDeviceNotifier and addProjectNotifier, so an observer cannot tell which of
     * the two finished.
     */
    val addResult = MutableLiveData<Boolean>()
    val editResult = MutableLiveData<Boolean>()
    /**
     * Shared by both delete methods in the same way.
     */
    val deleteResult = MutableLiveData<Boolean>()

    fun deleteDeviceNotifier(notifierId: String) {
        handle {
            val result = withContext(Dispatchers.IO) {
                projectRepository.deleteNotifierDevice(AppPrefs.instance.token, notifierId)
            }
            // The value setter runs here, after the switch back from IO, rather than inside the IO
            // block.
            deleteResult.value = result
        }
    }

    fun addDeviceNotifier(deviceId: String, name: String, phone: String) {
        handle {
            val result = withContext(Dispatchers.IO) {
                projectRepository.addNotifierDevice(AppPrefs.instance.token, deviceId, name, phone)
            }
            addResult.value = result
        }
    }

    fun deleteProjectNotifier(notifierId: String) {
        handle {
            val result = withContext(Dispatchers.IO) {
                projectRepository.deleteNotifier(AppPrefs.instance.token, notifierId)
            }
            deleteResult.value = result
        }
    }

    fun addProjectNotifier(projectId: String, name: String, phone: String) {
        handle {
            val result = withContext(Dispatchers.IO) {
                projectRepository.addNotifier(AppPrefs.instance.token, projectId, name, phone)
            }
            addResult.value = result
        }
    }

    fun editDeviceNotifier(deviceNotifierId: String, name: String, phone: String) {
        handle {
            val result = withContext(Dispatchers.IO) {
                projectRepository.alterNotifierDevice(AppPrefs.instance.token, deviceNotifierId, name, phone)
            }
            editResult.value = result
        }
    }

    fun editProjectNotifier(projectNotifierId: String, name: String, phone: String) {
        handle {
            val result = withContext(Dispatchers.IO) {
                projectRepository.editNotifier(AppPrefs.instance.token, projectNotifierId, name, phone)
            }
            editResult.value = result
        }
    }
}
