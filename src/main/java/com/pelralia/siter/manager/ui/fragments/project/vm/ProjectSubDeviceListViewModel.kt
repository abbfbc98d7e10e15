/*
 * Loads a project's sub-devices one page at a time on the IO dispatcher and publishes the merged
 * list in deviceList. selectedDeviceList holds a separate list of the devices the caller marks as
 * selected. The page counter carries over between calls, so each non-refresh call continues from
 * the last page that loaded.
 */
package com.pelralia.siter.manager.ui.fragments.project.vm

import androidx.lifecycle.MutableLiveData
import app.adapter.listener.pageToLoad
import app.adapter.listener.mergeList
import app.common.util.AppPrefs
import app.viewmodel.handle
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectSubDeviceListViewModel : AbstractDeviceListViewModel() {
    private var page: Int = 1
    private var pageSize: Int = 10
    val deviceList = MutableLiveData<List<ProjectSubDeviceData>>()

    val selectedDeviceList = MutableLiveData<List<ProjectSubDeviceData>>()

    fun listProjeSubDevice(projectId: String, onlineState: String, faultState: String, search: String, refresh: Boolean) {
        handle {
            val nextPage = pageToLoad(page, refresh)
            val list = withContext(Dispatchers.IO) {
                projectRepository.getProjectSubDevicePage(
                    AppPrefs.token,
                    projectId,
                    onlineState, faultState,
                    search,
                    nextPage, pageSize
                )
            }
            // Set only after the repository returns, so a call that throws leaves page at the last
            // page that loaded.
            page = nextPage
            deviceList.value = mergeList(list, deviceList.value, refresh)
        }
    }

    fun selectDevices(selectedDevice: List<ProjectSubDeviceData>) {
        // Copies the list, so later changes to the caller's list don't change the published value.
        selectedDeviceList.value = selectedDevice.toMutableList()
    }
}
