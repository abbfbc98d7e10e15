/*
 * Backs a gateway-installation screen: it runs a resend countdown, fetches a device preset,
 * uploads chosen photos one at a time, sends a verification code and submits the install order.
 * Each network call runs on Dispatchers.IO, and its result goes to handleResponse. There the first
 * lambda fills one LiveData and the second puts result.msg in errorMsg. Photos should be uploaded
 * through upLoad before add, because add sends the ids collected in mUpLoadList. Location is set
 * up in init, but updates begin only when startLocation is called.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.response.handleResponse
import com.pelralia.siter.manager.MyApplication
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.inject.providers.CommonRepositoryProvider
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.model.vo.DevicePresetInfoData
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.repository.CommonRepository
import com.pelralia.siter.manager.repository.OrderRepository
import location.LocationInfo
import location.LocationProvider
import location.LocationProxy
import app.common.util.AppPrefs
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InstallAddGatewayViewModel : AbstractDIViewModel() {

    // 查询部署信息
    var presetInfo = MutableLiveData<DevicePresetInfoData>()
    //已上传的图片
    var mUpLoadList = MutableLiveData<MutableList<ImageData>>(mutableListOf())

    //已选择的图片
    var selectedMedia = MutableLiveData<MutableList<LocalMedia>>(mutableListOf())

    // 1: started, 2: counting, 3: finished
    var countStatus = MutableLiveData<Int>()
    /**
     * Remaining seconds: it is set to total on the main thread, then posted from the IO loop after
     * each one-second step.
     */
    var totalCount = MutableLiveData<Int>()

    /**
     * Holds result.data from a successful addGatewayOrder call.
     */
    var addResult = MutableLiveData<String>()
    var verifyCodeSent = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String>()

    private val orderRepository: OrderRepository by OrderRepositoryProvider.getLazy()
    private val commonRepository: CommonRepository by CommonRepositoryProvider.getLazy()
    private val locationHelper:LocationProvider = LocationProxy()
    /**
     * Maps each value to itself, so the helper's location updates reach observers unchanged.
     */
    var locationLiveData: LiveData<LocationInfo> = Transformations.map(locationHelper.locationInfoLiveData) {
        it
    }

    /**
     * Runs once per view model and uses the application instance rather than an activity.
     */
    init {
        locationHelper.initLocation(MyApplication.INSTANCE)
    }

    /**
     * Suspends for about one second and returns sec minus one, so 5 gives 4.
     */
    suspend fun countDown(sec: Int): Int {
        delay(1000)
        return sec - 1
    }

    /**
     * Adds a comma after each id, then cuts the last character, so ids 7 and 9 give "7,9". An
     * empty list skips the cut and returns "".
     */
    private fun joinImageIds(files: List<ImageData>): String {
        var ids = ""
        if (files.size > 0) {
            files.forEach { bean -> ids = ids + bean.id + "," }
            ids = ids.substring(0, ids.length - 1)
        }
        return ids
    }


    /**
     * countStatus moves from 1 to 2 to 3. With total 3, the values 2, 1 and 0 are posted a second
     * apart and then status 3 is set. With total 0 or less the loop is skipped and status 3
     * follows at once.
     */
    fun startCount(total: Int) {
        countStatus.value = 1
        totalCount.value = total
        viewModelScope.launch {
            countStatus.value = 2
            withContext(Dispatchers.IO) {
                var sec: Int = total
                if (sec <= 0) return@withContext
                do {
                    sec = countDown(sec)
                    // postValue is needed here because this code runs on the IO dispatcher, off
                    // the main thread.
                    totalCount.postValue(sec)
                } while (sec > 0)
            }
            // Runs on viewModelScope's dispatcher once withContext has returned, so setting value
            // directly is allowed.
            countStatus.value = 3

        }
    }
    fun startLocation() {
        locationHelper.startLocation()
    }
    fun getPreset(deviceCode: String) {
        launch {
            val result = withContext(Dispatchers.IO) {
                orderRepository.getDevicePreset(AppPrefs.getToken(), deviceCode, "gateway")
            }
            handleResponse(result, {
                presetInfo.value = DevicePresetInfoData(result.data)
            }, {
                errorMsg.value = result.msg
            })
        }
    }
    fun add(code: String,
            installCountry: String,
            installProvince: String,
            installCity: String,
            installRegion: String,
            installAddress: String,
            locationAddress:String,
            longitude: String,
            latitude: String,
            installRemark: String,
            installOrder: String,
            projectId: String,
            name:String,
            account: String?,
            accountCode: String?
    ) {
        launch {
            val result = withContext(Dispatchers.IO) {
                // The image ids are taken from mUpLoadList at call time, so only photos that
                // finished uploading are sent. The last argument is always null here.
                orderRepository.addGatewayOrder(
                    AppPrefs.getToken(),
                    code,
                    installCountry,
                    installProvince,
                    installCity,
                    installRegion,
                    installAddress,
                    locationAddress,
                    longitude,
                    latitude,
                    joinImageIds(mUpLoadList.value!!),
                    installRemark,
                    installOrder,
                    projectId,
                    name,
                    account,
                    accountCode,
                    null
                )
            }
            handleResponse(result, {
                addResult.value = result.data
            }, {
                errorMsg.value = result.msg
            })
        }
    }

    fun getVerificationCode(phone: String) {
        launch {
            val result = withContext(Dispatchers.IO) {
                orderRepository.sendInstallCode(AppPrefs.getToken(), phone)
            }
            handleResponse(result, {
                verifyCodeSent.value = true
            }, {
                errorMsg.value = result.msg
            })
        }
    }

    /**
     * Uploads the items in order, one per IO call, using each item's compressPath. On success the
     * returned data is paired with its media in mUpLoadList, and the media is added to
     * selectedMedia. On failure only errorMsg is set for that item.
     */
    fun upLoad(list: List<LocalMedia>) {
        launch {
            list.forEach {
                val result = withContext(Dispatchers.IO) {
                    commonRepository.uploadFile(AppPrefs.getToken(), File(it.compressPath))
                }
                handleResponse(result, {
                    mUpLoadList.value!!.add(ImageData(result.data, it))
                    selectedMedia.value!!.add(it)
                    // Re-posting the same list instance notifies observers, which adding to the
                    // inner list alone does not do.
                    mUpLoadList.postValue(mUpLoadList.value)
                }, {
                    errorMsg.value = result.msg
                })
            }
        }
    }

    companion object

}
