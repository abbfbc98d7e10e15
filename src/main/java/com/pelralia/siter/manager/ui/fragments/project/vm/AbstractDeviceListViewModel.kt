/*
 * Base view model that loads two device-state lists and publishes them through LiveData for
 * observers. Each of listOnline and listFault reads the stored token inside an IO context, fetches
 * a List<StateData> from the common repository and then assigns it to its own LiveData. The two
 * calls share no state, so they can be made in any order. Both repositories come lazily from their
 * providers and are not resolved until first accessed. projectRepository is exposed to subclasses
 * but unused here.
 */
package com.pelralia.siter.manager.ui.fragments.project.vm

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.inject.providers.CommonRepositoryProvider
import com.pelralia.siter.manager.inject.providers.ProjectRepositoryProvider
import com.pelralia.siter.manager.model.vo.StateData
import com.pelralia.siter.manager.repository.CommonRepository
import com.pelralia.siter.manager.repository.ProjectRepository
import app.common.util.AppPrefs
import app.viewmodel.handle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class AbstractDeviceListViewModel : AbstractDIViewModel() {

    private val commonRepositoryLazy: Lazy<CommonRepository> = CommonRepositoryProvider.instance.getLazy()

    private val projectRepositoryLazy: Lazy<ProjectRepository> = ProjectRepositoryProvider.instance.getLazy()

    private val onlineDevices = MutableLiveData<List<StateData>>()
    private val faultDevices = MutableLiveData<List<StateData>>()

    val commonRepository: CommonRepository
        get() = commonRepositoryLazy.value

    val projectRepository: ProjectRepository
        get() = projectRepositoryLazy.value

    fun getOnlineDevices(): MutableLiveData<List<StateData>> = onlineDevices
    fun getFaultDevices(): MutableLiveData<List<StateData>> = faultDevices

    /**
     * The token is read fresh on each call, and the fetched list replaces any earlier value.
     */
    fun listOnline() {
        handle(false) {
            val result = withContext(Dispatchers.IO) {
                val token = AppPrefs.instance.getToken()
                commonRepository.getStates(token)
            }
            onlineDevices.value = result
        }
    }

    fun listFault() {
        handle(false) {
            val result = withContext(Dispatchers.IO) {
                val token = AppPrefs.instance.getToken()
                // The fault list is filled from getDeviceStatusEnums, not getStates.
                commonRepository.getDeviceStatusEnums(token)
            }
            faultDevices.value = result
        }
    }

}
