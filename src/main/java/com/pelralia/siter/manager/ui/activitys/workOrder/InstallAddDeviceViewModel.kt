/*
 * ViewModel for the add-device screen. It starts location updates, uploads the chosen photos one
 * at a time, fetches preset info for a device, runs a one-second countdown, and submits either a
 * standalone install order or a child device under a gateway. Results reach the UI through
 * LiveData: message for server text, loading around submissions, and addSuccess on an OK reply.
 * upLoad should finish before addDevice or addSubDevice, because both send the ids of whatever
 * uploadList holds at that moment.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.pelralia.siter.manager.inject.providers.CommonRepositoryProvider
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.repository.CommonRepository
import com.pelralia.siter.manager.repository.OrderRepository
import location.LocationInfo
import location.LocationProvider
import location.LocationProxy
import app.common.util.AppPrefs
import app.response.handleResponse

import com.pelralia.siter.manager.MyApplication
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.DevicePresetInfoData
import com.pelralia.siter.manager.model.vo.ImageData
import com.luck.picture.lib.entity.LocalMedia

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InstallAddDeviceViewModel : AbstractDIViewModel() {

    //设备预设信息
    var devicePresetInfo = MutableLiveData<DevicePresetInfoData>()
    //上传列表
    var uploadList = MutableLiveData<MutableList<ImageData>>(arrayListOf<ImageData>())
    //选中的数据
    var selectedMedia = MutableLiveData<MutableList<LocalMedia>>(arrayListOf())
    //倒计时当前状态
    var countDownStatus = MutableLiveData<Int>()
    //倒计时
    var countDownTime = MutableLiveData<Int>()
    /**
     * Holds the running countdown so that startCount and getPreset can cancel it, which keeps at
     * most one countdown active.
     */
    private var countJob: Job? = null
    //添加成功
    var addSuccess = MutableLiveData<Boolean>()
    //加载框
    var loading = MutableLiveData<Boolean>()
    //工单远程服务
    val orderRepository: OrderRepository by OrderRepositoryProvider.instance.lazyLocate()
    //通用远程服务
    val commonRepository: CommonRepository by CommonRepositoryProvider.instance.lazyLocate()
    //定位
    private val locationHelper: LocationProvider = LocationProxy()
    //定位数据
    var locationData: LiveData<LocationInfo> = Transformations.map(locationHelper.locationInfoLiveData) {
        // An identity mapping, so locationData passes on the helper's updates unchanged as
        // read-only LiveData.
        it
    }

    init {
        // Runs once per ViewModel; startLocation relies on the helper having been set up here.
        locationHelper.initLocation(MyApplication.INSTANCE)
    }

    fun startLocation() = locationHelper.startLocation()

    /**
     * Appends "id," for each item, then drops the trailing comma. For example, ids 12 and 34 give
     * "12,34", and an empty list gives an empty result.
     */
    fun joinImageIds(list: List<ImageData>): String {
        var imageIds = ""
        if (list.isNotEmpty()) {

            list.forEach {
                imageIds += "${it.id},"
            }
            imageIds = imageIds.substring(0, imageIds.length - 1)
        }
        return imageIds
    }

    /**
     * Suspends for one second, then returns the value minus one, so each loop step both waits and
     * decrements.
     */
    suspend fun Int.countDown(): Int {
        delay(1000)
        return this - 1
    }

    /**
     * Shows the start value at once, then publishes one smaller value each second. For example,
     * time 3 shows 3, 2, 1, 0 and then sets the status to 0. If time is 1 or less, the range is
     * empty and the status returns to 0 at once. The job runs in viewModelScope, so it ends when
     * the ViewModel is cleared.
     */
    fun startCount(time: Int) {
        countDownStatus.value = 1
        countDownTime.value = time
        countJob?.cancel()
        countJob = viewModelScope.launch {
            (time downTo 1).forEach { it ->
                countDownTime.value = it.countDown()
            }
            countDownStatus.value = 0
        }
    }

    /**
     * Only the server message is shown; no success flag is set for this request.
     */
    fun getVerificationCode(phone: String) {
        launch {
            message.value = commonRepository.getVerificationCode(phone).msg
        }
    }

    /**
     * Uses the stored token. On success the preset is published. On failure any countdown is
     * cancelled and its status reset to 0. The server message is shown either way.
     */
    fun getPreset(deviceCode: String, type: String) {
        launch {
            val responseData = orderRepository.devicePreset(
                token = AppPrefs.instance.getToken(),
                deviceCode = deviceCode,
                deviceModel = type
            )

            if (responseData.isOK()) {
                devicePresetInfo.value = responseData.data
            } else {
                countJob?.cancel()
                countDownStatus.value = 0
            }
            message.value = responseData.msg
        }
    }

    /**
     * Submits a standalone install order with the token and the joined upload ids. addSuccess is
     * set only when the reply is OK, while the message is set in every case.
     */
    fun addDevice(
        code: String,
        installCountry: String,
        installProvince: String,
        installCity: String,
        installRegion: String,
        installAddress: String,
        locationAddress: String,
        longitude: String,
        latitude: String,
        installRemark: String,
        installOrder: String,
        projectId: String,
        name: String,
        roomNo: String,
        account: String?,
        accountCode: String?,
        notifier: String?
    ) {
        launch {
            loading.value = true
            // The repository call runs on the IO dispatcher, and loading stays true until it
            // returns.
            val response = withContext(Dispatchers.IO) {
                orderRepository.addSingleInstallOrder(
                    AppPrefs.instance.getToken(),
                    code,
                    installCountry,
                    installProvince,
                    installCity,
                    installRegion,
                    installAddress,
                    locationAddress,
                    longitude,
                    latitude,
                    joinImageIds(uploadList.value!!),
                    installRemark,
                    installOrder,
                    projectId,
                    name,
                    roomNo,
                    account,
                    accountCode,
                    notifier
                )
            }
            loading.value = false
            if (response.isOK()) {
                withContext(Dispatchers.Main) {
                    addSuccess.value = true
                }
            }
            withContext(Dispatchers.Main) {
                message.value = response.msg
            }
        }
    }

    /**
     * Mirrors addDevice, but adds gatewayId and a fixed trailing "1". The call is made without
     * switching to the IO dispatcher.
     */
    fun addSubDevice(
        code: String,
        installCountry: String,
        installProvince: String,
        installCity: String,
        installRegion: String,
        installAddress: String,
        locationAddress: String,
        longitude: String,
        latitude: String,
        installRemark: String,
        installOrder: String,
        projectId: String,
        gatewayId: String,
        name: String,
        roomNo: String,
        account: String?,
        accountCode: String?,
        notifier: String?
    ) {
        launch {
            loading.value = true
            val jsonObject = orderRepository.addChildDevice(
                AppPrefs.instance.getToken(),
                code,
                installCountry,
                installProvince,
                installCity,
                installRegion,
                installAddress,
                locationAddress,
                longitude,
                latitude,
                joinImageIds(uploadList.value!!),
                installRemark,
                installOrder,
                projectId,
                gatewayId,
                name,
                roomNo,
                account,
                accountCode,
                notifier,
                "1"
            )
            loading.value = false
            if (jsonObject.isOK()) {
                addSuccess.value = true
            }
            message.value = jsonObject.msg
        }
    }


    /**
     * Uploads each compressed file in turn, waiting for one before starting the next. A failed
     * item only shows its message, and the loop moves on to the remaining items.
     */
    fun upLoad(list: List<LocalMedia>) {
        launch {
            list.forEach {
                val response =
                    withContext(Dispatchers.IO) {
                        commonRepository.uploadFile(AppPrefs.token, File(it.compressPath))
                    }
                response.handleResponse({
                    // Pairs the server data with its source media, so uploadList and selectedMedia
                    // grow together for each successful upload.
                    uploadList.value!!.add(ImageData(response.data, it))
                    selectedMedia.value!!.add(it)
                    // Adding to the list in place does not notify observers, so the same list is
                    // posted again to trigger them.
                    uploadList.postValue(uploadList.value)
                }, {
                    message.value = response.msg
                })
            }
        }
    }

    companion object

}
