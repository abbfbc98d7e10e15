/*
 * Loads a device's detail, bound users and notifiers for one id, and publishes each into its own
 * LiveData for observers. loadDetail starts three repository requests on the IO dispatcher, each
 * passing the stored token from AppPrefs and the id, and each result is posted independently, so
 * observers may receive them in any order.
 */
package com.pelralia.siter.manager.ui.activitys.project

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.DeviceBindNotifierData
import com.pelralia.siter.manager.model.vo.DeviceBindUserData
import com.pelralia.siter.manager.model.vo.ProjectDeviceInfoData
import com.pelralia.siter.manager.repository.ProjectRepository
import app.common.util.AppPrefs
import app.viewmodel.handle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class ProjectConnectionDeviceInfoActivityViewModel : AbstractDIViewModel() {
    /**
     * Resolved lazily from RepositoryProvider on first use, which happens inside the IO block.
     */
    val projectRepository: ProjectRepository by RepositoryProvider.getLazy()

    /**
     * Each LiveData is written only by loadDetail, via postValue because the writes happen off the
     * main thread.
     */
    val deviceInfo = MutableLiveData<ProjectDeviceInfoData>()
    val users = MutableLiveData<List<DeviceBindUserData>>()
    val notifiers = MutableLiveData<List<DeviceBindNotifierData>>()

    fun loadDetail(id: String) {
        handle {
            withContext(Dispatchers.IO) {
                // The three requests run side by side; one failing does not cancel the others.
                supervisorScope {
                    // The Deferred results are not awaited; supervisorScope still suspends until
                    // all three children finish.
                    async {
                        deviceInfo.postValue(
                            projectRepository.getDirectDeviceDetail(
                                AppPrefs.token,
                                id
                            )
                        )
                    }
                    async {
                        users.postValue(
                            projectRepository.getDeviceBindUsers(
                                AppPrefs.token,
                                id
                            )
                        )
                    }
                    async {
                        notifiers.postValue(
                            projectRepository.getDeviceBindNotifiers(
                                AppPrefs.token,
                                id
                            )
                        )
                    }
                }
            }
        }
    }
}
