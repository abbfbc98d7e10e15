/*
 * Loads pages of an order's connection devices and unbinds installed devices, publishing results
 * through LiveData. getDeviceList runs the repository call on the IO dispatcher. On success it
 * wraps each returned item and refills or extends deviceList. unBind reports a successful unbind
 * by setting selectedPosition, and both methods put response.msg into message on failure.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import androidx.lifecycle.MutableLiveData
import app.address.service.OrderApi
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.OrderConnectionDeviceListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallDeviceInfoViewModel : AbstractDIViewModel() {

    private val orderRepository: OrderApi by RepositoryProvider.getLazy()

    /**
     * Starts as an empty list that is changed in place and reposted, so observers get the same
     * instance each time.
     */
    var deviceList = MutableLiveData<MutableList<OrderConnectionDeviceListData>>(mutableListOf())
    private var loadingState = MutableLiveData<Boolean>()
    var selectedPosition = MutableLiveData<Int>()

    companion object {

    }
    /**
     * On success this publishes the position passed in by the caller, not anything taken from the
     * response.
     */
    fun unBind(deviceId:String,postion:Int){
        launch(block = {
            var response = withContext(Dispatchers.IO) {
                orderRepository.unbindInstallDevice(AppPrefs.token, deviceId)
            }
            handleResponse(response, {
                selectedPosition.value=postion
            }, {
                message.value=response.msg
            })
        })
    }

    fun getDeviceList( id:String,  pageNum:Int,  code:String?) {
        launch(block = {
            val response = withContext(Dispatchers.IO) {
                // The page size is fixed at 10, so page 3 asks for items 21 to 30.
                orderRepository.getConnectionDevices(AppPrefs.token, id, pageNum, 10, code)
            }
            if (response.success) {
                // The first page replaces the list, later pages are appended
                if (pageNum == 1) {
                    deviceList.value?.clear()
                    for (resp in response.data) {

                        deviceList.value?.add(OrderConnectionDeviceListData(resp)!!)

                    }

                } else {

                    for (resp in response.data) {

                        deviceList.value?.add(OrderConnectionDeviceListData(resp)!!)
                    }

                }
                // The list reference does not change, so it is posted again to make observers
                // react to the new contents.
                deviceList.postValue(deviceList.value)
            } else {
                message.value=response.msg

            }
        })
    }

}
