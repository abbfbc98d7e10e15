/*
 * Drives an inspection work-order screen: it loads the order detail, uploads picked photos,
 * records a site check-in with coordinates, and applies for inspection verification. Each network
 * call runs on the IO dispatcher inside launch. Success sets a LiveData result field, and any
 * failure puts the response's msg into message. Location tracking is set up at construction, and
 * startLocating asks for a new fix. Apply sends the ids of images that upLoad has already
 * uploaded, so the uploads must finish first.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.address.service.AddressApi
import app.address.service.OrderApi
import app.common.util.AppPrefs
import app.inject.providers.AddressApiProvider
import app.inject.providers.OrderApiProvider
import app.response.handleResponse
import com.pelralia.siter.manager.MyApplication
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.model.vo.OrderDetailInspectData
import com.pelralia.siter.manager.model.vo.OrderMaintenanceSiteData
import com.luck.picture.lib.entity.LocalMedia
import location.LocationInfo
import location.LocationProvider
import location.LocationProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class InspectOrderViewModel : AbstractDIViewModel() {

    val orderRepository: OrderApi by OrderApiProvider.lazyInstance()

    val commonRepository: AddressApi by AddressApiProvider.lazyInstance()

    var orderDetail = MutableLiveData<OrderDetailInspectData>()
    var commitSuccess = MutableLiveData<Boolean>()
    var siteList = MutableLiveData<MutableList<OrderMaintenanceSiteData>>(ArrayList())
    var imageList = MutableLiveData<MutableList<ImageData>>(ArrayList())

    /**
     * Holds only the picked media whose upload succeeded, appended in the same order as imageList.
     */
    var mediaList = MutableLiveData<MutableList<LocalMedia>>(ArrayList())
    var applySuccess = MutableLiveData<Boolean>()

    private val locationClient: LocationProvider = LocationProxy()
    /**
     * Republishes every LocationInfo from the location client unchanged.
     */
    var location: LiveData<LocationInfo> = Transformations.map(locationClient.locationInfoLiveData) {
        it
    }
    val address = MutableLiveData<String>()

    init {
        locationClient.initLocation(MyApplication.getInstance())
    }

    /**
     * Joins ids with commas, so ids "a" and "b" give "a,b", and an empty list gives an empty
     * string.
     */
    private fun joinImageIds(list: MutableList<ImageData>): String {
        var str = ""
        if (list.size > 0) {
            list.forEach {
                str += it.id + ","
            }
            // This runs only after at least one id plus comma was added, so it always cuts exactly
            // the trailing comma.
            str = str.substring(0, str.length - 1)
        }
        return str

    }

    fun getDetail(id: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getInspectDetail(AppPrefs.getToken(), id)
            }
            response.handleResponse(
                onSuccess = {
                    orderDetail.value = OrderDetailInspectData(response.data)
                },
                onError = {
                    message.value = response.msg
                }
            )
        }
    }

    fun Apply(id: String, remark: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                // The image id string comes from imageList, so it reflects only uploads that have
                // already completed.
                orderRepository.applyInspectVerify(
                    AppPrefs.getToken(),
                    id,
                    joinImageIds(imageList.value!!),
                    remark
                )
            }
            response.handleResponse(
                onSuccess = {
                    applySuccess.value = true
                },
                onError = {
                    message.value = response.msg
                }
            )
        }
    }

    fun commitSite(id: String, orderId: String, longitude: String, latitude: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.inspectSite(AppPrefs.getToken(), id, orderId, longitude, latitude)
            }
            response.handleResponse(
                onSuccess = {
                    commitSuccess.value = true
                },
                onError = {
                    message.value = response.msg
                }
            )
        }
    }

    fun startLocating(s: String) {
        // The address text is stored before the fix is requested, so observers can read it
        // alongside the new location.
        address.value = s
        locationClient.startLocation()
    }


    fun upLoad(list: List<LocalMedia>) {
        launch {
            // Uploads run one after another in list order, each waiting for the previous one; a
            // failure sets message and the loop goes on to the next file.
            list.forEach {
                val response = withContext(Dispatchers.IO){
                    commonRepository.uploadFile(AppPrefs.getToken(), File(it.compressPath))
                }
                response.handleResponse(
                    onSuccess = {
                        imageList.value!!.add(ImageData(response.data, it))
                        mediaList.value!!.add(it)
                        imageList.postValue(imageList.value)
                    },
                    onError = {
                        message.value = response.msg
                    }
                )
            }
        }

    }

}
