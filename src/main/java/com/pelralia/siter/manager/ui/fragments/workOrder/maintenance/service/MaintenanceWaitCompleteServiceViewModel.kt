/*
 * Holds the state for a list of maintenance orders waiting for completion. getList loads pages
 * from the order repository off the main thread and publishes them through orderList. select
 * records the chosen order and its position, then starts location updates, which locationInfo
 * passes on unchanged. signIn sends the sign-in request for an order and reports the result
 * through signedInPage or errorMessage.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pelralia.siter.manager.MyApplication
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import com.pelralia.siter.manager.repository.OrderRepository
import location.LocationInfo
import location.LocationProvider
import location.LocationProxy
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaintenanceWaitCompleteServiceViewModel: AbstractDIViewModel() {

    companion object

    val orderRepository: OrderRepository by RepositoryProvider.orderRepository()

    /**
     * Starts as an empty list so that getList's in-place edits have a list to work on.
     */
    var orderList = MutableLiveData<MutableList<OrderInfoMaintenanceData>>(ArrayList())

    var signedInPage = MutableLiveData<Int>()

    val errorMessage = MutableLiveData<String>()

    val locationProvider: LocationProvider = LocationProxy()

    /**
     * 签到时的经纬度等信息
     */
    var locationInfo: LiveData<LocationInfo> = Transformations.map(locationProvider.locationInfoLiveData) {
        it
    }

    val selectedOrder = MutableLiveData<OrderInfoMaintenanceData>()
    val selectedPosition = MutableLiveData<Int>()


    init {
        // Initializes the provider once with the application context, before any select call can
        // start location updates.
        locationProvider.initLocation(MyApplication.getInstance())
    }


    fun getList(pageNum: Int, projectName: String?) {
        launch {
            val resp = withContext(Dispatchers.IO) {
                // Asks for pages of 10 orders in the PendingComplete state, using the stored
                // token; projectName is passed on as given, even when null.
                orderRepository.getMaintenanceOrders(AppPrefs.instance.token, OrderState.PendingComplete.value, pageNum, 10, projectName)
            }

            // A failed list request emits only its message and leaves the list unchanged.
            if (resp.success) {
                // Page 1 clears the list first, so a refresh replaces it. For example, page 2
                // appends up to 10 items after page 1's 10, giving 20.
                if (pageNum == 1) {
                    orderList.value?.clear()
                    resp.data.list?.forEach { item ->
                        orderList.value?.add(OrderInfoMaintenanceData(item)!!)
                    }

                } else {
                    resp.data.list?.forEach { item ->
                        orderList.value?.add(OrderInfoMaintenanceData(item)!!)
                    }
                }

                // The list is changed in place, so posting the same instance again is what
                // notifies observers.
                orderList.postValue(orderList.value)
            } else {
                errorMessage.value = resp.msg
            }

        }
    }


    fun select(data: OrderInfoMaintenanceData, position: Int) {
        selectedOrder.value = data
        selectedPosition.value = position

        locationProvider.startLocation()
    }


    /**
     * 签到：成功时发出 page，失败时发出错误信息
     */
    fun signIn(id: String, page: Int) {
        launch {
            val resp = withContext(Dispatchers.IO) {
                orderRepository.signInMaintenanceOrder(AppPrefs.instance.token, id)
            }

            if (resp.success) {
                signedInPage.value = page

            } else if (!resp.success) {
                errorMessage.value = resp.msg
            }

        }
    }
    
}
