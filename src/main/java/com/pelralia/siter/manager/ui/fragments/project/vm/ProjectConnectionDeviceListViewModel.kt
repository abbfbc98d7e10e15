/*
 * Loads a project's connected devices page by page into LiveData and holds the selection. Fetching
 * and merging follow the same steps as the gateway sub-device list, with the project id as the
 * filter.
 */
package com.pelralia.siter.manager.ui.fragments.project.vm

import androidx.lifecycle.MutableLiveData
import app.adapter.listener.pageToLoad
import app.adapter.listener.mergeList
import app.common.util.AppPrefs
import app.viewmodel.handle
import com.pelralia.siter.manager.model.vo.ProjectConnectionDeviceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectConnectionDeviceListViewModel : AbstractDeviceListViewModel() {

    private var page = 1
    private var pageSize = 10
    val deviceList = MutableLiveData<List<ProjectConnectionDeviceData>>()
    val selectedDevices = MutableLiveData<List<ProjectConnectionDeviceData>>()

    fun listProjectConnectionDevice(
        projectId: String,
        onlineState: String,
        faultState: String,
        search: String,
        refresh: Boolean
    ) {
        handle {
            val nextPage = pageToLoad(page, refresh)
            // The repository call runs on the IO dispatcher. Its result returns to the calling
            // coroutine before page and deviceList change.
            val list = withContext(Dispatchers.IO) {
                projectRepository.getProjectConnectionDevices(
                    AppPrefs.getToken(),
                    projectId,
                    onlineState,
                    faultState,
                    search,
                    nextPage,
                    pageSize
                )
            }
            page = nextPage
            deviceList.value = mergeList(list, deviceList.value, refresh)
        }
    }

    fun setSelectedDevices(selectedDevice: List<ProjectConnectionDeviceData>) {
        // toMutableList copies the list, so later changes to the caller's list do not alter the
        // selection held here.
        selectedDevices.value = selectedDevice.toMutableList()
    }
}
