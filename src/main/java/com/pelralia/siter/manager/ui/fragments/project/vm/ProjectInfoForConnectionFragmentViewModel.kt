/*
 * Backs a screen that lists a project's connection devices, filtered by online state, fault state
 * and a search term, loading them page by page and keeping a separate selection. Each loader
 * fetches on the IO dispatcher with the stored token, then publishes the result to a LiveData for
 * observers. The device list builds up across calls through the shared page counter, while the two
 * filter lists are each fetched in one request.
 */
package com.pelralia.siter.manager.ui.fragments.project.vm

import androidx.lifecycle.MutableLiveData
import app.adapter.listener.SwipeViewFactory
import app.inject.providers.AddressApiProvider
import app.inject.providers.ProjectApiProvider
import app.address.service.AddressApi
import app.address.service.ProjectApi
import app.common.util.AppPrefs
import app.viewmodel.ViewModelActions
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.ProjectConnectionDeviceData
import com.pelralia.siter.manager.model.vo.StateData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectInfoForConnectionFragmentViewModel : AbstractDIViewModel() {
    private val projectRepository by ProjectApiProvider.instance.getLazy<ProjectApi>()
    private val commonRepository by AddressApiProvider.instance.getLazy<AddressApi>()
    val connectionDevices = MutableLiveData<List<ProjectConnectionDeviceData>>()
    val selectedDevices = MutableLiveData<List<ProjectConnectionDeviceData>>()
    val faultStates = MutableLiveData<List<StateData>>()
    val onlineStates = MutableLiveData<List<StateData>>()

    /**
     * Holds the last page that loaded successfully, so each call's next page is worked out from
     * it.
     */
    private var pageNum = 1
    private var pageSize = 10

    fun listProjectConnectionDevice(projectId: String, onlineState: String, faultState: String, search: String, refresh: Boolean) {
        ViewModelActions.handle(this) {
            // Page number restarts or advances depending on whether this is a refresh
            val nextPage = SwipeViewFactory.pageToLoad(pageNum, refresh)
            val data = withContext(Dispatchers.IO) {
                projectRepository.getProjectConnectionDevices(AppPrefs.instance.token, projectId, onlineState, faultState, search, nextPage, pageSize)
            }
            // Set only after the fetch returns, so a thrown request leaves the counter unchanged
            // and the next call asks for the same page again.
            pageNum = nextPage
            connectionDevices.value = SwipeViewFactory.mergeList(data, connectionDevices.value, refresh)
        }
    }

    fun setSelectedDevices(selectedDevice: List<ProjectConnectionDeviceData>) {
        // toMutableList stores a copy, so later changes to the caller's list do not alter the
        // published selection.
        selectedDevices.value = selectedDevice.toMutableList()
    }

    fun listFault() {
        ViewModelActions.handle(this, false) {
            val list = withContext(Dispatchers.IO){
                commonRepository.getDeviceStatusEnums(AppPrefs.instance.token)
            }
            // LiveData's value setter must run on the main thread, so this assignment relies on
            // the block resuming there after withContext.
            faultStates.value = list
        }
    }

    fun listOnline() {
        ViewModelActions.handle(this, false) {
            val list = withContext(Dispatchers.IO){
                commonRepository.getStates(AppPrefs.instance.token)
            }
            onlineStates.value = list
        }
    }
}
