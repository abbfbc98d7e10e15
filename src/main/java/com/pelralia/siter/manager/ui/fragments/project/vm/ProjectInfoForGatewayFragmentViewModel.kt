/*
 * Loads filter options (fault and online states) and a paged list of a project's gateways, and
 * publishes each result to LiveData for the UI. Each repository call runs on the IO dispatcher
 * inside handle, and its result is assigned afterwards. The current page is kept between gateway
 * calls, and refresh decides how the next page and the merged list are formed.
 */
package com.pelralia.siter.manager.ui.fragments.project.vm

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.inject.providers.CommonRepositoryProvider
import com.pelralia.siter.manager.inject.providers.ProjectRepositoryProvider
import app.viewmodel.handle
import com.pelralia.siter.manager.model.vo.ProjectGatewayData
import com.pelralia.siter.manager.model.vo.StateData
import app.adapter.listener.pageToLoad
import app.adapter.listener.mergeList
import app.common.util.AppPrefs
import com.pelralia.siter.manager.repository.CommonRepository
import com.pelralia.siter.manager.repository.ProjectRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectInfoForGatewayFragmentViewModel : AbstractDIViewModel() {

    private val projectRepository: ProjectRepository by ProjectRepositoryProvider.provideLazy()
    private val commonRepository: CommonRepository by CommonRepositoryProvider.provideLazy()

    /**
     * Holds the last page that loaded. It is updated only after a fetch returns, so a request that
     * throws leaves it unchanged.
     */
    private var page = 1
    private var pageSize = 10

    val faultStates = MutableLiveData<MutableList<StateData>>()
    val onlineStates = MutableLiveData<MutableList<StateData>>()
    val projectGateways = MutableLiveData<MutableList<ProjectGatewayData>>()

    fun listFault() {
        handle(false) {
            faultStates.value =
                withContext(Dispatchers.IO) { commonRepository.getDeviceStatusEnums(AppPrefs.token) }
        }
    }

    fun listOnline() {
        handle(false) {
            onlineStates.value =
                withContext(Dispatchers.IO) { commonRepository.getStates(AppPrefs.token) }
        }
    }

    fun listProjectGateway(projectId: String, onlineState: String, faultState: String, search: String, refresh: Boolean) {
        handle {
            // pageToLoad derives the page to fetch from the stored page and refresh.
            val nextPage = pageToLoad(page, refresh)
            // The repository takes faultState before onlineState, which is the reverse of this
            // method's parameter order.
            val gateways =
                withContext(Dispatchers.IO) { projectRepository.getProjectGateways(AppPrefs.token, projectId, faultState, onlineState, search, nextPage, pageSize) }
            page = nextPage
            // mergeList combines the new gateways with the current value according to refresh, and
            // the result is copied into a new mutable list.
            projectGateways.value = mergeList(gateways, projectGateways.value, refresh).toMutableList()
        }
    }

    companion object
}
