/*
 * Holds state for a screen of inspection work orders awaiting completion. getList pages those
 * orders from the repository into one shared list, selectOrder records the chosen order and starts
 * location updates, and signIn posts a sign-in for an order. Repository calls run on the IO
 * dispatcher, results return to LiveData, and failures go to errorMessage. The location client is
 * initialised at construction, before any selectOrder call starts it.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.pelralia.siter.manager.MyApplication
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData
import com.pelralia.siter.manager.repository.OrderRepository
import location.LocationInfo
import location.LocationProvider
import location.LocationProxy
import app.common.util.AppPrefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InspectWaitCompleteServiceViewModel : AbstractDIViewModel() {
    //巡检工单列表
    var orderList = MutableLiveData<MutableList<OrderInfoInspectData>>(ArrayList())
    /**
     * Set to the list position passed to signIn, only once the server accepts the sign-in.
     */
    var signInPosition = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()
    val orderRepository: OrderRepository by RepositoryProvider.orderRepository()

    companion object {
    }

    //地图数据
    val locationClient: LocationProvider = LocationProxy()
    /**
     * An identity mapping that exposes the client's location stream unchanged.
     */
    var locationData: LiveData<LocationInfo> = Transformations.map(locationClient.locationInfoLiveData) {
            it
        }
    val selectedOrder = MutableLiveData<OrderInfoInspectData>()
    val selectedPosition = MutableLiveData<Int>()

    init {
        // Must run before startLocation in selectOrder.
        locationClient.initLocation(MyApplication.getInstance())
    }

    fun getList(pageNum: Int, projectName: String?) {
        launch {
            val resp = withContext(Dispatchers.IO) {
                orderRepository.getInspectOrders(
                    AppPrefs.token,
                    OrderState.PendingComplete.value,
                    pageNum,
                    10,
                    projectName
                )
            }
            when {
                resp.success -> {
                    // Page 1 clears the list so a refresh replaces it, while later pages append;
                    // with a page size of 10, page 2 adds up to 10 more after the first 10.
                    if (pageNum == 1) {
                        orderList.value?.clear()

                        resp.data.list?.forEach {
                            orderList.value?.add(OrderInfoInspectData(it)!!)
                        }
                    } else {
                        resp.data.list?.forEach {
                            orderList.value?.add(OrderInfoInspectData(it)!!)
                        }
                    }
                    // The list is changed in place, so the same instance is reposted to notify
                    // observers.
                    orderList.postValue(orderList.value)
                }
                // On failure the list is left as it was.
                !resp.success -> errorMessage.value = resp.msg
            }
        }
    }

    // 保存选中订单信息、启动定位
    fun selectOrder(data: OrderInfoInspectData, position: Int) {
        selectedOrder.value = data
        selectedPosition.value = position
        locationClient.startLocation()
    }

    //签到
    fun signIn(id: String, p: Int) {
        launch {
            val resp = withContext(Dispatchers.IO) {
                orderRepository.signInInspectOrder(AppPrefs.token, id)
            }
            when {
                resp.success -> signInPosition.value = p
                !resp.success -> errorMessage.value = resp.msg
            }
        }
    }
}
