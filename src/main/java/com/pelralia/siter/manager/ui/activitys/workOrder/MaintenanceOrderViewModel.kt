/*
 * Backs a maintenance work-order screen. It loads an order's details and site list, uploads picked
 * images one at a time, submits a verification request carrying the uploaded image ids, and
 * reports a site's coordinates. Every network call runs on the IO dispatcher, and handleResponse
 * routes its result into a success flag, a LiveData value or the shared message. apply reads
 * upLoadList, so it only includes images whose uploads have already finished.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.response.handleResponse
import com.pelralia.siter.manager.MyApplication
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.inject.providers.CommonRepositoryProvider
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.model.vo.OrderDetailMaintenanceData
import com.pelralia.siter.manager.model.vo.OrderMaintenanceSiteData
import com.pelralia.siter.manager.repository.CommonRepository
import com.pelralia.siter.manager.repository.OrderRepository
import location.LocationProvider
import location.LocationProxy
import app.common.util.AppPrefs
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class MaintenanceOrderViewModel : AbstractDIViewModel() {

    var orderDetail = MutableLiveData<OrderDetailMaintenanceData>()
    var sites = MutableLiveData<List<OrderMaintenanceSiteData>>(ArrayList())
    var commitSuccess = MutableLiveData<Boolean>()
    var upLoadList = MutableLiveData<MutableList<ImageData>>(ArrayList())
    var selectedMedia = MutableLiveData<MutableList<LocalMedia>?>(ArrayList())
    var applySuccess = MutableLiveData<Boolean>()
    val orderRepository: OrderRepository by OrderRepositoryProvider.provide()
    val commonRepository: CommonRepository by CommonRepositoryProvider.provide()

    private val locator: LocationProvider = LocationProxy()
    /**
     * Identity map: observers see the locator's location info unchanged.
     */
    var location = Transformations.map(locator.locationInfoLiveData) {
        it
    }
    val orderId = MutableLiveData<String>()

    init {
        // Prepares the locator with the application context at creation, so locate only has to
        // start it.
        locator.initLocation(MyApplication.INSTANCE)
    }

    // Comma-separated ids of the uploaded images.
    private fun joinImageIds(images: List<ImageData>): String = StringBuilder()
        .let { sb ->
            if (images.isNotEmpty()) {
                images.forEach {
                    sb.append(it.id)
                        .append(",")
                }
                // Drops the trailing comma: ids 3 and 7 build "3,7," and return "3,7"; an empty
                // list returns an empty string.
                sb.substring(0, sb.length - 1)
                    .toString()
            } else {
                sb.toString()
            }
        }

    fun getDetail(id: String) {
        launch {
            val response = withContext(Dispatchers.IO) { orderRepository.getMaintenanceDetail(AppPrefs.token, id) }
            handleResponse(response, {
                // The sites LiveData is filled from the wrapped detail, so both come from the same
                // response.
                orderDetail.value = OrderDetailMaintenanceData(response.data)
                sites.value = orderDetail.value?.sites
            }, {
                message.value = response.msg
            })
        }
    }

    fun apply(id: String, remark: String) {
        launch {
            // Sends the ids of every image uploaded so far, joined by joinImageIds.
            val response = withContext(Dispatchers.IO) { orderRepository.applyMaintenanceVerify(AppPrefs.token, id, joinImageIds(upLoadList.value!!), remark) }
            handleResponse(response, {
                applySuccess.value = true
            }, {
                message.value = response.msg
            })
        }
    }

    fun commitSite(id: String, orderId: String, longitude: String, latitude: String) {
        launch {
            val response = withContext(Dispatchers.IO) { orderRepository.maintenanceSite(AppPrefs.token, id, orderId, longitude, latitude) }
            handleResponse(response, {
                commitSuccess.value = true
            }, {
                message.value = response.msg
            })
        }
    }

    fun locate(orderId: String) {
        // The order id is set before location starts, so it is already present when a fix arrives.
        this.orderId.value = orderId
        locator.startLocation()
    }

    fun upLoad(list: List<LocalMedia>) {
        launch {
            list.forEach {
                // Files upload in sequence from their compressed paths; each call finishes before
                // the next begins.
                val response = withContext(Dispatchers.IO) { commonRepository.uploadFile(AppPrefs.token, File(it.compressPath)) }
                handleResponse(response, {
                    // A successful upload is added to both lists together; a failed one goes to
                    // neither, its message is shown, and the loop moves on.
                    upLoadList.value!!.add(ImageData(response.data, it))
                    selectedMedia.value!!.add(it)
                    // The list was changed in place, which does not notify observers, so the same
                    // list is posted again to trigger them.
                    upLoadList.postValue(upLoadList.value)
                }, {
                    message.value = response.msg
                })
            }
        }
    }
}
