/*
 * Loads an install work order's gateways page by page and unbinds devices, running each repository
 * call on the IO dispatcher inside launch and sending the saved token. Results reach the view
 * through LiveData: gatewayList is one mutable list changed in place, position carries an unbound
 * row's index, and failures from either call go to the inherited message.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.vo.OrderGatewayListData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 描述：安装工单获取网关列表
 */
class InstallGatewayInfoViewModel : AbstractDIViewModel() {

    companion object

    private val orderRepository: OrderRepository by RepositoryProvider.instance.orderRepository()

    /**
     * Starts as an empty list, so the null-safe clear and add calls in getGateWayList have a list
     * to work on.
     */
    var gatewayList: MutableLiveData<MutableList<OrderGatewayListData>> =
        MutableLiveData(arrayListOf())

    var loadingState: MutableLiveData<Boolean> = MutableLiveData()

    //解绑成功的列表位置
    var position: MutableLiveData<Int> = MutableLiveData()

    //解绑网关，成功后发出列表位置，失败后发出提示信息
    fun unBind(deviceId: String, postion: Int) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.unbindInstallDevice(AppPrefs.instance.getToken(), deviceId)
            }
            response.handleResponse({
                // The caller's index is passed back as is, and gatewayList itself is not changed
                // here.
                position.value = postion
            }, {
                message.value = response.msg
            })
        }
    }

    //分页获取网关列表，第一页时先清空已有数据
    fun getGateWayList(id: String, pageNum: Int, code: String?) {
        launch {
            val response = withContext(Dispatchers.IO) {
                // Page size is fixed at 10, and a null code is passed through unchanged.
                orderRepository.getInstallGatewayList(
                    AppPrefs.instance.getToken(),
                    id,
                    pageNum,
                    10,
                    code
                )
            }
            if (response.success) {
                if (pageNum == 1) {
                    gatewayList.value?.clear()
                    response.data.list?.forEach {
                        gatewayList.value?.add(OrderGatewayListData(it)!!)
                    }
                } else {
                    // Later pages append, so a second page of 10 items grows a 10-item list to 20.
                    response.data.list?.forEach {
                        gatewayList.value?.add(OrderGatewayListData(it)!!)
                    }
                }
                // The same list object is posted again so observers are told about the in-place
                // changes.
                gatewayList.postValue(gatewayList.value)
            } else {
                message.value = response.msg
            }
        }
    }
}
