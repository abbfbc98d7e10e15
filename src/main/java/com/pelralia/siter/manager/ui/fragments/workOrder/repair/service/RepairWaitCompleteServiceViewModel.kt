/*
 * Loads pages of repair orders pending completion, remembers which order the user selected, starts
 * location updates on selection, and signs in to an order. getList fills the shared orderList, and
 * page 1 clears it first. select records the choice and starts location, whose readings arrive
 * through locationData. signIn reports success by posting the row position, and every failure is
 * sent to message.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pelralia.siter.manager.MyApplication
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.repository.OrderRepository
import location.LocationProvider
import location.LocationProxy
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepairWaitCompleteServiceViewModel : AbstractDIViewModel() {

    var orderList = MutableLiveData<MutableList<OrderInfoRepairData>>(ArrayList())
        private set

    var signInPosition = MutableLiveData<Int>()
        private set

    val orderRepository: OrderRepository by RepositoryProvider.orderRepository()

    private val locationClient: LocationProvider = LocationProxy()
    var locationData = Transformations.map(locationClient.locationInfoLiveData) {
            it
        }
        private set
    init {
        // The client is set up with the application instance when the view model is created, but
        // select is what starts it.
        locationClient.initLocation(MyApplication.getInstance())
    }

    fun getList(pageNum: Int, projectName: String) {
        launch {
            val resp = withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher and requests pages of 10 orders, using the token from
                // AppPrefs and the PendingComplete state value.
                orderRepository.getRepairOrders(AppPrefs.token, OrderState.PendingComplete.value, pageNum, 10, projectName)
            }
            // A failed response leaves the current list untouched and posts its message.
            if (resp.success) {
                // Page 1 replaces the list, and any later page appends to it, so loading page 2
                // after page 1 leaves up to 20 items.
                if (pageNum == 1) {
                    orderList.value?.clear()
                    resp.data.list?.let { list ->
                        for (item in list) {
                            orderList.value?.add(OrderInfoRepairData(item)!!)
                        }
                    }
                } else {
                    resp.data.list?.let { list ->
                        for (item in list) {
                            orderList.value?.add(OrderInfoRepairData(item)!!)
                        }
                    }
                }
                // The same list is mutated in place and then reposted, so observers are notified
                // even though the instance is unchanged.
                orderList.postValue(orderList.value)
            } else {
                message.value = resp.msg
            }
        }
    }


    /**
     * 选中订单
     */
    val selectedOrder = MutableLiveData<OrderInfoRepairData>()
    val selectedIndex = MutableLiveData<Int>()

    fun select(data: OrderInfoRepairData, index: Int) {
        selectedOrder.value = data
        selectedIndex.value = index
        locationClient.startLocation()
    }

    fun signIn(id: String, p: Int) {
        launch {
            val resp = withContext(Dispatchers.IO) {
                orderRepository.signInRepairOrder(AppPrefs.token, id)
            }
            when {
                resp.success -> {
                    // Only p is posted, so the observer must map it back to the row it passed in.
                    signInPosition.value = p
                }
                !resp.success -> {
                    message.value = resp.msg
                }
            }
        }
    }

    companion object

}
