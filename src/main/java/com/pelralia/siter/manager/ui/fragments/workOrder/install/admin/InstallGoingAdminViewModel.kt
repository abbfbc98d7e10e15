/*
 * View model for an admin screen of install orders that are in progress: it pages through those
 * orders, loads the engineers available for one order, and resends an order to chosen engineers.
 * Each call launches a coroutine, runs the repository request on the IO dispatcher, then updates
 * LiveData. Lists are changed in place and then reposted so observers see the change. A failed
 * response puts its msg into message21.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.admin

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallGoingAdminViewModel : AbstractDIViewModel() {

    /**
     * The same list instance is kept for the life of the view model and reposted after each
     * change.
     */
    var orderList = MutableLiveData<MutableList<OrderInfoInstallData>>(mutableListOf())
    var engineerList = MutableLiveData<MutableList<SendOrdersPersonData>>(mutableListOf())

    var sendSuccess = MutableLiveData<Boolean>()
    val message21 = MutableLiveData<String>()

    val orderRepository: OrderRepository by RepositoryProvider.getLazy()

    /**
     * Page 1 clears the list before adding, and later pages append, with a fixed page size of 10.
     */
    fun getList(pageNum: Int, projectName: String?) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getInstallOrders(
                    AppPrefs.instance.token,
                    OrderState.Processing.value,
                    pageNum,
                    10,
                    projectName
                )
            }
            if (response.success) {//加载成功

                if (pageNum == 1) {//首页加载方式
                    orderList.value?.clear()
                    response.data.list?.forEach {
                        orderList.value?.add(OrderInfoInstallData(it)!!)
                    }
                } else {
                    response.data.list?.forEach {
                        orderList.value?.add(OrderInfoInstallData(it)!!)
                    }
                }

                // Reposting the same instance is what notifies observers, since the adds alone
                // emit nothing.
                orderList.postValue(orderList.value)

            } else if (!response.success) {
                message21.value = response.msg
            }
        }
    }


    fun getEngineerList(orderId: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getEngineers(
                    AppPrefs.instance.token,
                    "install",
                    orderId
                )
            }
            // The first block replaces the engineer list with the response data and reposts it,
            // and the second shows the error message.
            handleResponse(response, {//加载成功
                engineerList.value?.clear()
                response.data.forEach {
                    engineerList.value?.add(SendOrdersPersonData(it))
                }
                engineerList.postValue(engineerList.value)
            }, {
                message21.value = response.msg
            })
        }
    }

    fun sendOrder(id: String, list: MutableList<SendOrdersPersonData>) {
        launch {
            // Ids are joined with a trailing comma that is then cut, so ids 3 and 7 give "3,7,"
            // and then "3,7".
            var engineerStr = ""
            list.forEach {
                engineerStr += "${it.id},"
            }
            engineerStr = engineerStr.substring(0, engineerStr.length - 1)//去掉末尾逗号
            val response = withContext(Dispatchers.IO) {
                orderRepository.resendOrder(
                    AppPrefs.instance.token,
                    id,
                    engineerStr
                )
            }
            // sendSuccess is only ever set to true here.
            if (response.success) {
                sendSuccess.value = true
            } else if (!response.success) {
                message21.value = response.msg
            }
        }
    }


    companion object {
    }
}
