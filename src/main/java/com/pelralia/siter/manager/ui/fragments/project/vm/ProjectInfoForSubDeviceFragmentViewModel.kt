/*
 * Loads pages of sub-devices for either a project or a gateway, plus the fault-state and
 * online-state option lists, and publishes each result through LiveData. Both public sub-device
 * loaders call loadSubDevices, and all of them share one pageIndex and pageSize. Every repository
 * call runs on Dispatchers.IO inside a handle block, and its result is assigned to LiveData only
 * after withContext returns.
 */
package com.pelralia.siter.manager.ui.fragments.project.vm

import androidx.lifecycle.MutableLiveData
import app.adapter.listener.pageToLoad
import app.adapter.listener.mergeList
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.inject.providers.CommonRepositoryProvider
import com.pelralia.siter.manager.inject.providers.ProjectRepositoryProvider
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData
import com.pelralia.siter.manager.model.vo.StateData
import com.pelralia.siter.manager.repository.CommonRepository
import com.pelralia.siter.manager.repository.ProjectRepository
import app.common.util.AppPrefs
import app.viewmodel.handle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectInfoForSubDeviceFragmentViewModel : AbstractDIViewModel() {

    private val projectRepository: ProjectRepository by ProjectRepositoryProvider.getLazy()
    private val commonRepository: CommonRepository by CommonRepositoryProvider.getLazy()

    /**
     * Holds the list gathered across pages; each new page goes through mergeList with the current
     * value and the refresh flag.
     */
    val subDevices = MutableLiveData<List<ProjectSubDeviceData>>()
    val faultStates = MutableLiveData<List<StateData>>()
    val onlineStates = MutableLiveData<List<StateData>>()

    /**
     * Last page loaded, starting at 1; pageToLoad reads it together with refresh to choose the
     * page to request.
     */
    private var pageIndex = 1
    private var pageSize = 10

    fun loadSubDevicesByGateway(
        gatewayId: String,
        onlineState: String,
        faultState: String,
        search: String,
        refresh: Boolean = true
    ) {
        // Passes false so that loadSubDevices treats gatewayId as a gateway id and calls
        // getProjectSubDevices.
        loadSubDevices(
            false, gatewayId, onlineState, faultState, search, refresh
        )
    }

    fun loadSubDevicesByProject(
        projectId: String,
        onlineState: String,
        faultState: String,
        search: String,
        refresh: Boolean = true
    ) {
        loadSubDevices(
            true, projectId, onlineState, faultState, search, refresh
        )
    }

    // isProject selects whether id is a project id or a gateway id
    fun loadSubDevices(
        isProject: Boolean,
        id: String,
        onlineState: String,
        faultState: String,
        search: String,
        refresh: Boolean
    ) {
        handle {
            val nextPage = pageToLoad(pageIndex, refresh)
            val list = withContext(Dispatchers.IO) {
                if (isProject) {
                    projectRepository.getProjectSubDevicePage(
                        AppPrefs.token,
                        id,
                        onlineState,
                        faultState,
                        search,
                        nextPage,
                        pageSize
                    )
                } else {
                    projectRepository.getProjectSubDevices(
                        AppPrefs.token,
                        id,
                        faultState,
                        onlineState,
                        search,
                        nextPage,
                        pageSize
                    )

                }
            }
            // Only reached when the request returns; if withContext throws, pageIndex keeps its
            // old value and a retry asks for the same page.
            pageIndex = nextPage
            subDevices.value = mergeList(list, subDevices.value, refresh)
        }
    }

    fun loadFaultStates() {
        // Passes false to handle, unlike loadSubDevices, which uses handle's default argument.
        handle(false) {
            val list = withContext(Dispatchers.IO) {
                commonRepository.getDeviceStatusEnums(AppPrefs.token)
            }
            faultStates.value = list
        }
    }

    /**
     * Fills onlineStates, the counterpart of loadFaultStates, from a separate getStates call.
     */
    fun loadOnlineStates() {
        handle(false) {
            val list = withContext(Dispatchers.IO) {
                commonRepository.getStates(AppPrefs.token)
            }
            onlineStates.value = list
        }
    }

}
