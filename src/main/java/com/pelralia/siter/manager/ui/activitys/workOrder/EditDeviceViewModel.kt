package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.util.AppPrefs
import app.base.data.common.util.buildFileUrl
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.response.CommonResp
import com.pelralia.siter.manager.model.response.OrderDetailDeviceResp
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.model.vo.OrderDetailDeviceData
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditDeviceViewModel : AbstractDIViewModel() {
    val sub_success: MutableLiveData<String> = MutableLiveData()
    val sub_failure: MutableLiveData<String> = MutableLiveData()

    val mUpLoadList = MutableLiveData<MutableList<ImageData>>()
    val localMediaList = MutableLiveData<MutableList<LocalMedia>>()
    //设备详情
    val deviceDetail = MutableLiveData<OrderDetailDeviceData>()
    //获取网关列表
    val commonDataList = MutableLiveData<MutableList<CommonData>>()
    val message5 = MutableLiveData<String>()


    fun editSub(
        deviceId: String,
        name: String,
        gatewayId: String,
        roomNo: String,
        installCountry: String,
        installProvince: String,
        installCity: String,
        installRegion: String,
        installAddress: String,
        notifier: String
    ) {
        viewModelScope.launch {
            // The request runs on IO and the results are set after returning to the launch
            // context, because LiveData.value must be set on the main thread.
            val responseResult = withContext(Dispatchers.IO) {
                val token = AppPrefs.instance.getToken()
                // mUpLoadList must hold a list before editSub is called; the ids are sent as one
                // comma separated string.
                val imgIds = getImageIds(mUpLoadList.value!!)
                orderRepository5.addOrderRecord(
                    token,
                    deviceId,
                    name,
                    gatewayId,
                    imgIds,
                    null,
                    roomNo,
                    installCountry,
                    installProvince,
                    installCity,
                    installRegion,
                    installAddress,
                    notifier)
            }
            responseResult.handleResponse({
                sub_success.value = responseResult.msg
            }, {
                sub_failure.value = responseResult.msg
            })
        }
    }

    // Joins the ids of the uploaded images into one comma separated string
    private fun getImageIds(list: List<ImageData>): String {
        return list.joinToString(",") { it.id }
    }

    fun getConnectDetail(id: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                val token = AppPrefs.instance.getToken()
                orderRepository5.getOrderDeviceInfo(token, id)
            }
            result.handleResponse({
                val data = (result.data as OrderDetailDeviceResp).OrderDetailDeviceData()!!
                // Empty pieces are skipped, so "a,,b" adds two images and an empty installImg adds
                // none.
                val installImg = data.installImg.split(",").toMutableList()
                installImg.forEach {
                    if (it.length>0){
                        // Both lists must already hold a value before this runs. Each image goes
                        // into both, so the same index refers to the same image.
                        mUpLoadList.value!!.add(ImageData(it, LocalMedia(buildFileUrl(it, false), 0L, 1, "")))
                        localMediaList.value!!.add(LocalMedia(buildFileUrl(it, false), 0L, 1, ""))
                    }
                }
                // This is set only after the image lists are filled, so an observer of
                // deviceDetail finds them already complete.
                deviceDetail.value = data
            },{
                message5.value = result.msg
            })
        }
    }

    fun getGatewayList() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                val token = AppPrefs.instance.getToken()
                orderRepository5.getGatewayList(token)
            }
            result.handleResponse({
                commonDataList.value!!.clear()
                (result.data as List<CommonResp>).forEach {
                    commonDataList.value!!.add(com.pelralia.siter.manager.model.vo.CommonData())
                }
                // Changing the list in place does not notify observers; posting the same list
                // makes them see the new contents.
                commonDataList.postValue(commonDataList.value)
            }, {
                message5.value = result.msg
            })
        }
    }

}
