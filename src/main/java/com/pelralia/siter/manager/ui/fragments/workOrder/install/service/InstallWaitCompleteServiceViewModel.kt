/*
 * Backs a screen of install orders waiting for completion by loading them page by page from
 * OrderRepository, with each request sent on the IO dispatcher and its result written to LiveData.
 * selectOrder records the chosen order and position and starts location updates, which then reach
 * the location LiveData. applyComplete and signIn report the list position they were given through
 * completedPosition or position, and every failed call puts the server message into message.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import app.common.util.AppPrefs
import com.pelralia.siter.manager.repository.OrderRepository
import location.LocationInfo
import location.LocationProvider
import location.LocationProxy
import app.response.handleResponse
import com.pelralia.siter.manager.MyApplication
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 安装——服务进度——待完成
 */
class InstallWaitCompleteServiceViewModel : AbstractDIViewModel() {

    companion object

    /**
     * One list instance is kept and changed in place, so observers always receive the same object
     * each time it is re-posted.
     */
    var orderList = MutableLiveData<MutableList<OrderInfoInstallData>>(arrayListOf())

    var completedPosition = MutableLiveData<Int>()

    var position = MutableLiveData<Int>()


    val orderRepository: OrderRepository by RepositoryProvider.instance.orderRepositoryLazy

    private val locationHelper: LocationProvider = LocationProxy()
    /**
     * Passes the helper's location values through unchanged; they arrive only after startLocation
     * is called in selectOrder.
     */
    var location: LiveData<LocationInfo> = Transformations.map(locationHelper.locationInfoLiveData) {
        it
    }
    val selectedOrder = MutableLiveData<OrderInfoInstallData>()
    val selectedPosition = MutableLiveData<Int>()

    init {
        // Location is set up once here, before any selectOrder call can start it.
        locationHelper.initLocation(MyApplication.getInstance())
    }

    fun getList(pageNum: Int, projectName: String?) {
        launch {
            val resp = withContext(Dispatchers.IO) {
                // The page size is fixed at 10, so page 2 brings items 11 to 20.
                orderRepository.getInstallOrders(AppPrefs.instance.token, OrderState.PendingComplete.value, pageNum, 10, projectName)
            }
            if (resp.success) {
                // Page 1 clears the list first, so a refresh replaces the rows, while any later
                // page appends to them.
                if (pageNum == 1) {
                    orderList.value?.clear()
                    resp.data.list?.forEach {
                        orderList.value?.add(OrderInfoInstallData(it)!!)
                    }
                } else {
                    resp.data.list?.forEach {
                        orderList.value?.add(OrderInfoInstallData(it)!!)
                    }
                }
                // Adding items in place does not notify observers, so the same list is posted
                // again.
                orderList.postValue(orderList.value)
            } else {
                message.value = resp.msg
            }
        }
    }

    fun selectOrder(data: OrderInfoInstallData, position: Int) {
        selectedOrder.value = data
        selectedPosition.value = position
        locationHelper.startLocation()
    }

    fun applyComplete(id: String, position: Int) {
        launch {
            val resp = withContext(Dispatchers.IO) {
                orderRepository.applyInstallVerify(AppPrefs.instance.token, id)
            }
            resp.handleResponse(
                {
                    // The position comes from the caller and is not checked against orderList.
                    completedPosition.value = position
                },
                {
                    message.value = resp.msg
                }
            )
        }
    }

    fun signIn(id: String, p: Int) {
        launch {
            val resp = withContext(Dispatchers.IO) {
                orderRepository.signInInstallOrder(AppPrefs.instance.token, id)
            }
            if (resp.success) {
                // This is set only when signInInstallOrder succeeds; a failure only posts the
                // server message.
                position.value = p
            } else {
                message.value = resp.msg
            }
        }
    }
}
