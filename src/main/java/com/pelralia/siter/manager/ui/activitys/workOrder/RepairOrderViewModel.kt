/*
 * Loads a device's repair info and its manufacturer preset, uploads picked images one at a time,
 * and submits either a repair or a device replacement for a work order. Each request runs its
 * repository call on the IO dispatcher inside launch. handleResponse then routes the result into
 * deviceInfo, preset or commitSuccess, or puts the server message into message11. Uploaded image
 * ids collect in mUpLoadList, which both submit methods join into one string, so images reach a
 * commit only if their uploads finished first.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.inject.providers.CommonRepositoryProvider
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.model.response.DevicePresetInfoResp
import com.pelralia.siter.manager.model.response.RepairDeviceInfoResp
import com.pelralia.siter.manager.model.vo.DevicePresetInfoData
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.model.vo.RepairDeviceInfoData
import app.response.handleResponse
import com.pelralia.siter.manager.repository.CommonRepository
import com.pelralia.siter.manager.repository.OrderRepository
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepairOrderViewModel : AbstractDIViewModel() {

    /**
     * Both repositories are resolved lazily from their providers on first use.
     */
    private val orderRepository: OrderRepository by OrderRepositoryProvider.lazyInstance()
    private val commonRepository: CommonRepository by CommonRepositoryProvider.lazyInstance()

    //厂家预设保养信息
    val preset = MutableLiveData<DevicePresetInfoData>()

    //设备信息
    val deviceInfo = MutableLiveData<RepairDeviceInfoData>()

    //上传成功的图片列表
    val mUpLoadList = MutableLiveData<MutableList<ImageData>>(mutableListOf())
    /**
     * Grows in step with mUpLoadList: a picked media item is added here only when its upload
     * succeeds.
     */
    val localMediaList = MutableLiveData<MutableList<LocalMedia>>(mutableListOf())

    //提交成功
    val commitSuccess = MutableLiveData<Boolean>()


    /**
     * Shared failure channel: every request writes the server's msg here when handleResponse takes
     * its failure branch.
     */
    val message11 = MutableLiveData<String>()


    fun getDeviceInfo(deviceId: String) {
        launch {
            val res = withContext(Dispatchers.IO) {
                orderRepository.getRepairDeviceInfo(AppPrefs.instance.token, deviceId)
            }
            handleResponse(res, {
                deviceInfo.value = RepairDeviceInfoData(res.data as RepairDeviceInfoResp)
            }, {
                message11.value = res.msg
            })
        }
    }

    fun getPreset(deviceCode: String, type: String?) {
        launch {
            val res = withContext(Dispatchers.IO) {
                orderRepository.getDevicePreset(AppPrefs.instance.token, deviceCode, type)
            }
            handleResponse(res, {
                preset.value = DevicePresetInfoData(res.data as DevicePresetInfoResp)
            }, {
                message11.value = res.msg
            })
        }
    }

    /**
     * The !! on mUpLoadList.value holds because the LiveData starts with an empty list and the
     * shown code only adds to it.
     */
    fun changeCommit(id: String, oldDeviceId: String, newCode: String, remark: String) {
        launch {
            val res = withContext(Dispatchers.IO) {
                orderRepository.replaceRepairDevice(
                        AppPrefs.instance.token, id, oldDeviceId, newCode, joinImageIds(mUpLoadList.value!!), remark
                )
            }
            handleResponse(res, {
                commitSuccess.value = true
            }, {
                message11.value = res.msg
            })
        }
    }


    fun repairCommit(id: String, remark: String) {
        launch {
            val imageIds = joinImageIds(mUpLoadList.value!!)
            val res = withContext(Dispatchers.IO) {
                orderRepository.repairOrder(
                    AppPrefs.instance.token, id, imageIds, remark
                )
            }
            handleResponse(res, {
                commitSuccess.value = true
            }, {
                message11.value = res.msg
            })
        }
    }


    /**
     * Files upload one after another, because each withContext suspends until its upload returns
     * before the next item starts. A failed item only sets message11, and the loop goes on to the
     * rest.
     */
    fun upLoad(list: List<LocalMedia>) {
        launch {
            list.forEach {
                val res = withContext(Dispatchers.IO) {
                    commonRepository.uploadFile(AppPrefs.instance.token, file = File(it.compressPath))
                }
                handleResponse(res, {
                    mUpLoadList.value!!.add(ImageData(res.data as String, it))
                    localMediaList.value!!.add(it)
                    // The list is changed in place, so posting the same instance again is what
                    // notifies observers.
                    mUpLoadList.postValue(mUpLoadList.value)
                },{
                    message11.value = res.msg
                })
            }
        }
    }

    //拼接图片id，逗号分隔
    fun joinImageIds(list: List<ImageData>): String {
        // For ids a and b, the loop builds "a,b," and the substring drops the trailing comma to
        // give "a,b". An empty list skips both the loop and the trim.
        var s = ""
        if (list.size > 0) {
            list.forEach {
                s += "${it.id},"
            }
            s = s.substring(0, s.length - 1)
        }
        return s
    }

}
