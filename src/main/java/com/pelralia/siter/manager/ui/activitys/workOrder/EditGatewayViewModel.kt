/*
 * Backs a gateway-editing screen: it loads a device record with its photos, collects photo ids
 * from existing and newly uploaded images, fetches power options, and submits the edit. Each
 * network call runs on the IO dispatcher inside launch, and handleResponse then sends success data
 * into LiveData and failure text into message. mUpLoadList and localMedia are filled in step, so
 * the same index in each refers to the same photo. edit reads mUpLoadList when it is called, so
 * photos must already be loaded or uploaded for their ids to be sent.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse
import app.mqtt.buildFileUrl
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.inject.providers.CommonRepositoryProvider
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.model.vo.OrderDetailDeviceData
import com.pelralia.siter.manager.repository.CommonRepository
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class EditGatewayViewModel : AbstractDIViewModel() {

    val orderRepository: OrderRepository by OrderRepositoryProvider.lazyRepository()
    val commonRepository: CommonRepository by CommonRepositoryProvider.lazyRepository()

    var detail = MutableLiveData<OrderDetailDeviceData>()

    var mUpLoadList = MutableLiveData<MutableList<ImageData>>(mutableListOf())

    var localMedia = MutableLiveData<MutableList<LocalMedia>>(mutableListOf())

    var powerList = MutableLiveData<MutableList<CommonData>>(mutableListOf())

    var editSuccess = MutableLiveData<Boolean>()

    /**
     * Builds a comma-separated id string: ids "a" and "b" first give "a,b," and the substring then
     * cuts the trailing comma to "a,b". An empty list returns "" and skips the substring, which
     * would otherwise get an end index of -1.
     */
    private fun joinImageIds(list: List<ImageData>): String {
        var str = ""
        if (list.isNotEmpty()) {
            list.forEach {
                str += (it.id + ",")
            }
            str = str.substring(0, str.length - 1)
        }
        return str
    }

    fun getDetail(id: String?) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getOrderDeviceRecord(AppPrefs.instance.token, id)
            }
            response.handleResponse({
                val data = OrderDetailDeviceData(response.data)!!
                // installImg holds comma-separated ids, and splitting an empty string yields one
                // "" entry, which the isNotEmpty check drops.
                data.installImg.split(",").toMutableList().forEach {
                    if (it.isNotEmpty()) {
                        // Each existing id gets a LocalMedia whose path is built by buildFileUrl.
                        // It is added to both lists without posting, and the lists are not cleared
                        // here, so repeated calls keep appending.
                        mUpLoadList.value!!.add(ImageData(it, LocalMedia().apply { path = buildFileUrl(it, false); duration = 0L; chooseModel = 1; mimeType = "" }))
                        localMedia.value!!.add(LocalMedia().apply { path = buildFileUrl(it, false); duration = 0L; chooseModel = 1; mimeType = "" })
                    }
                }
                detail.value = data
            }, {
                message.value = response.msg
            })
        }
    }

    fun edit(
        deviceId: String,
        name: String,
        power: String,
        installCountry: String,
        installProvince: String,
        installCity: String,
        installRegion: String,
        installAddress: String
    ) {
        launch {
            val response = withContext(Dispatchers.IO) {
                // The null argument is passed through unchanged.
                orderRepository.editGatewayDevice(
                    AppPrefs.instance.token,
                    deviceId,
                    name,
                    power,
                    joinImageIds(mUpLoadList.value!!),
                    null,
                    installCountry,
                    installProvince,
                    installCity,
                    installRegion,
                    installAddress
                )
            }
            response.handleResponse({
                editSuccess.value = true
            }, {
                message.value = response.msg
            })
        }
    }

    /**
     * 上传照片
     */
    fun upLoad(list: List<LocalMedia>) {
        launch {
            // Files upload one at a time in list order. A failed upload sets message, and the loop
            // goes on with the next file.
            for (media in list) {
                val response = withContext(Dispatchers.IO) {
                    commonRepository.uploadFile(
                        AppPrefs.instance.token,
                        File(media.compressPath)
                    )
                }
                response.handleResponse({
                    mUpLoadList.value!!.add(ImageData(response.data, media))
                    localMedia.value!!.add(media)
                    // Posting the same list instance notifies observers after the in-place add.
                    mUpLoadList.postValue(mUpLoadList.value)
                }, {
                    message.value = response.msg
                })
            }
        }
    }

    /**
     * 获取功率列表
     */
    @JvmName("loadPowerList")
    fun getPowerList() {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getPowerEnums(
                    AppPrefs.instance.token
                )
            }
            response.handleResponse({
                // Clearing before the refill makes each successful call replace the earlier
                // options instead of adding to them.
                powerList.value!!.clear()
                for (resp in response.data) {
                    powerList.value!!.add(CommonData(resp))
                }
                powerList.postValue(powerList.value)
            }, {
                message.value = response.msg
            })
        }
    }

}
