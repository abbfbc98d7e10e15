/*
 * Fetches one device's detail, bound users and bound notifiers for the activity. Each result goes
 * into its own LiveData, which the activity observes. All three requests use the stored token and
 * the same id.
 */
package com.pelralia.siter.manager.ui.activitys.project

import androidx.lifecycle.MutableLiveData

import com.pelralia.siter.manager.di.AbstractDIViewModel
import app.inject.providers.EntityDProvider
import com.pelralia.siter.manager.model.vo.DeviceBindNotifierData
import com.pelralia.siter.manager.model.vo.DeviceBindUserData
import com.pelralia.siter.manager.model.vo.ProjectDeviceInfoData
import com.pelralia.siter.manager.repository.ProjectRepository
import app.viewmodel.handle
import app.common.util.AppPrefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class ProjectSubDeviceInfoActivityViewModel:AbstractDIViewModel() {
    private val projectRepository: ProjectRepository by EntityDProvider.instance<ProjectRepository>()
    val detailData = MutableLiveData<ProjectDeviceInfoData>()
    /**
     * The list type is nullable, so a null from the repository is posted as it is.
     */
    val userData = MutableLiveData<List<DeviceBindUserData>?>()
    val notifierData = MutableLiveData<List<DeviceBindNotifierData>?>()

    // Loads the detail, bound users and notifiers in parallel; one failing request does not cancel the others.
    fun fetchDetail(id: String) {
        handle {
            withContext(Dispatchers.IO) {
                // supervisorScope returns only after all three children finish, so the block given
                // to handle ends when the slowest request does.
                supervisorScope {
                    // postValue is needed because this runs on an IO thread. The three values may
                    // arrive in any order.
                    async { detailData.postValue(projectRepository.getProjectDeviceInfo(AppPrefs.token, id)) }
                    async { userData.postValue(projectRepository.getDeviceBindUsers(AppPrefs.token, id)) }
                    async { notifierData.postValue(projectRepository.getDeviceBindNotifiers(AppPrefs.token, id)) }
                }
            }
        }
    }

}
