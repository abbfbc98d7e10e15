/*
 * Loads a gateway's sub-devices page by page into LiveData and holds the user's selection. Each
 * call works out the next page, fetches it off the main thread, then merges it into deviceList.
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

class GatewaySubDeviceListViewModel : AbstractDeviceListViewModel() {

    /**
     * The last page loaded. It changes only after a fetch returns, so a request that throws leaves
     * it as it was.
     */
    private var page = 1
    private var pageSize = 10

    val deviceList = MutableLiveData<List<ProjectSubDeviceData>>()
    val selectedDevices = MutableLiveData<List<ProjectSubDeviceData>>()

    fun listGatewaySubDevice(
        gatewayId: String,
        onlineState: String,
        faultState: String,
        search: String,
        refresh: Boolean
    ) {
        handle {
            val nextPage = pageToLoad(page, refresh)
            val list = withContext(Dispatchers.IO) {
                projectRepository.getProjectSubDevices(
                    AppPrefs.getToken(),
                    gatewayId,
                    faultState,
                    onlineState,
                    search,
                    nextPage,
                    pageSize
                )
            }
            page = nextPage
            // After withContext, execution is back on the coroutine's original dispatcher. Here
            // mergeList combines the new page with the current list, guided by refresh.
            deviceList.value = mergeList(list, deviceList.value, refresh)
        }
    }

    fun setSelectedDevices(selectedDevice: List<ProjectSubDeviceData>) {
        selectedDevices.value = selectedDevice.toMutableList()
    }
}
