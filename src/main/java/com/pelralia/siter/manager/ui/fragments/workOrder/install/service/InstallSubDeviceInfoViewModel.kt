/*
 * Backs a screen of sub-devices under one device: it loads them page by page through the project
 * repository and unbinds single devices through the order repository. Both calls run on the IO
 * dispatcher with the saved token. Results go out through LiveData: subDeviceList holds the
 * accumulated list, and position holds the index of a device that was unbound.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.module.OrderRepositoryModule
import com.pelralia.siter.manager.di.module.ProjectRepositoryModule
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData
import com.pelralia.siter.manager.repository.OrderRepository
import com.pelralia.siter.manager.repository.ProjectRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallSubDeviceInfoViewModel : AbstractDIViewModel() {
    val orderRepository: OrderRepository by OrderRepositoryModule.lazyInstance()
    val projectRepository: ProjectRepository by ProjectRepositoryModule.lazyInstance()

    /**
     * The list is changed in place, and the same instance is posted again after each load.
     */
    var subDeviceList = MutableLiveData(mutableListOf<ProjectSubDeviceData>())
    var successState = MutableLiveData<Boolean>()
    var position = MutableLiveData<Int>()

    /** 解除设备绑定，成功时发布其位置*/
    fun unBind(deviceId: String, postion: Int) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.unbindInstallDevice(
                    token = AppPrefs.token,
                    deviceId = deviceId,
                )
            }

            // On success only the index is published and the list is left as it is. On failure the
            // response's msg goes to message.
            response.handleResponse({
                position.value = postion
            }, {
                message.value = response.msg
            })
        }
    }

    /** 根据deviceId和abstractDeviceName分页查询下属子设备信息*/
    fun getSubDeviceList(
        id: String,
        pageNum: Int,
        code: String
    ) {
        launch {
            val result = withContext(Dispatchers.IO) {
                projectRepository.getProjectSubDevices(
                    AppPrefs.token,
                    id,
                    "",
                    "",
                    code,
                    pageNum,
                    10
                )
            }
            // Page 1 replaces the contents and later pages append. For example, pageNum 3 adds its
            // page after the 20 items already held.
            if (pageNum == 1) {
                subDeviceList.value!!.clear()
                result.forEach {
                    subDeviceList.value!!.add(it)
                }
            } else {
                result.forEach {
                    subDeviceList.value!!.add(it)
                }
            }
            // Re-posting the unchanged reference is what notifies observers of the in-place edits.
            subDeviceList.postValue(subDeviceList.value)
        }
    }

}
