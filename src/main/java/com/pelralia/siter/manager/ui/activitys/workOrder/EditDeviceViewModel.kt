/*
 * Holds the state of a device edit screen in LiveData: the attached images, their media previews,
 * the device detail, the gateway choices and a submit flag. loadConnectDetail fetches the device,
 * turns its comma separated image ids into entries in both imageList and localMediaList, then
 * publishes deviceDetail. editSub and editConnection send the edited fields and the joined ids of
 * imageList to updateOrderItem on the IO dispatcher. Results go to submitSuccess, and errors go to
 * message.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.util.AppPrefs
import app.mqtt.buildFileUrl
import app.response.handleResponse
import com.pelralia.http.base.BaseResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.inject.providers.CommonRepositoryProvider
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.model.response.CommonResp
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.model.vo.OrderDetailDeviceData
import com.pelralia.siter.manager.repository.CommonRepository
import com.pelralia.siter.manager.repository.OrderRepository
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditDeviceViewModel : AbstractDIViewModel() {
    /**
     * Each entry pairs a remote image id with a preview; the list starts empty, so the later !!
     * reads hold unless the value is replaced with null.
     */
    val imageList = MutableLiveData<MutableList<ImageData>>(mutableListOf())
    val localMediaList = MutableLiveData<MutableList<LocalMedia>>(mutableListOf())
    //设备详情
    val deviceDetail = MutableLiveData<OrderDetailDeviceData>()
    //获取网关列表
    val commonDataList = MutableLiveData<MutableList<CommonData>>(mutableListOf())

    /**
     * Set to true only when the update succeeds; failures go to message instead.
     */
    val submitSuccess = MutableLiveData<Boolean>()

    /**
     * Resolved through the provider's delegate on first access.
     */
    val orderRepository: OrderRepository by OrderRepositoryProvider.instance.provide()
    val commonRepository: CommonRepository by CommonRepositoryProvider.instance.provide()

    fun editSub(
        deviceId: String,
        name: String,
        gatewayId: String?,
        roomNo: String,
        installCountry: String,
        installProvince: String,
        installCity: String,
        installRegion: String,
        installAddress: String,
        notifier: String?
    ) {
        // The network call runs on Dispatchers.IO; the response is handled back in the launching
        // context so LiveData can be set directly.
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.updateOrderItem(
                    AppPrefs.instance.getToken(),
                    deviceId,
                    name,
                    // imageList must hold a list before editSub is called; the ids are sent as one
                    // comma separated string.
                    getImageIds(imageList.value!!),
                    gatewayId,
                    roomNo,
                    installCountry,
                    installProvince,
                    installCity,
                    installRegion,
                    installAddress,
                    notifier
                )
            }
            // On failure the server's msg from the response is shown through message.
            response.handleResponse(onSuccess = {
                submitSuccess.value = true
            }, onError = {
                message.value = response.msg
            })
        }
    }

    /**
     * Same request as editSub, but gatewayId is always sent as null.
     */
    fun editConnection(
        deviceId: String,
        name: String,
        roomNo: String,
        installCountry: String,
        installProvince: String,
        installCity: String,
        installRegion: String,
        installAddress: String,
        notifier: String?
    ) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.updateOrderItem(
                    AppPrefs.instance.getToken(),
                    deviceId,
                    name,
                    getImageIds(imageList.value!!),
                    null,
                    roomNo,
                    installCountry,
                    installProvince,
                    installCity,
                    installRegion,
                    installAddress,
                    notifier
                )
            }
            response.handleResponse(onSuccess = {
                submitSuccess.value = true
            }, onError = {
                message.value = response.msg
            })
        }
    }

    // Joins the ids of the uploaded images into one comma separated string
    private fun getImageIds(list: List<ImageData>): String {
        // For ids "a" and "b" this gives "a,b"; an empty list gives an empty string.
        return list.joinToString(",") { it.id }
    }

    fun loadSubDetail(id: String?) {
        launch { getSubDetailCoroutine(id) }
    }

    fun loadConnectDetail(id: String?) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                val token = AppPrefs.instance.getToken()
                orderRepository.getOrderDeviceInfo(token, id)
            }
            result.handleResponse({
                val data = OrderDetailDeviceData(result.data)!!
                // A value like "x,,y" splits into "x", "" and "y"; the length check below drops
                // the empty piece, and an empty installImg yields no images.
                val installImg = data.installImg.split(",").toMutableList()
                installImg.forEach {
                    if (it.length>0){
                        // Each id gets two separate LocalMedia objects with the same path, one
                        // inside ImageData and one for localMediaList. Entries are appended
                        // without clearing, so loading twice duplicates them.
                        imageList.value!!.add(ImageData(it, LocalMedia().apply { path = buildFileUrl(it, false); duration = 0L; chooseModel = 1; mimeType = "" }))
                        localMediaList.value!!.add(LocalMedia().apply { path = buildFileUrl(it, false); duration = 0L; chooseModel = 1; mimeType = "" })
                    }
                }
                // Adding to the lists above does not notify their observers, since their values
                // are not reassigned; observers of deviceDetail see the images already in place.
                deviceDetail.value = data
            },{
                message.value = result.msg
            })
        }
    }

    fun loadGatewayList(projectId: String?) {
        launch { getGatewayListCoroutine(projectId) }
    }

    /**
     * The cast assumes data is a non-null list. The list is refilled in place and then reposted so
     * observers are notified of the change.
     */
    fun getGatewayListSuccess(result: BaseResponse<List<CommonResp>>) {
        commonDataList.value!!.clear()
        (result.data as List<CommonResp>).forEach {
            commonDataList.value!!.add(CommonData(it))
        }
        commonDataList.postValue(commonDataList.value)
    }

    fun uploadImages(list: List<LocalMedia>) {
        // The view model is handed to the task along with the chosen media.
        launch { UploadImagesTask(this@EditDeviceViewModel, list).upload() }
    }

    /**
     * Public suspend entry point that delegates to uploadMediaCoroutine.
     */
    suspend fun uploadMedia(media: LocalMedia) = uploadMediaCoroutine(media)
}
