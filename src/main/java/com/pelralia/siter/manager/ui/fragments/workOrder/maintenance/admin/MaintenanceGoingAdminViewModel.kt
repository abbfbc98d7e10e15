/*
 * Drives the admin screen for maintenance work orders that are still processing: it loads them
 * page by page, loads the engineers they can be assigned to, deletes orders and assigns them to
 * people. Each public method launches a coroutine, runs its repository call on the IO dispatcher
 * and then updates LiveData in the launched context. On failure, every method writes the response
 * message to errorMessage. orderInfos and engineers are changed in place and then posted again, so
 * observers always receive the same list instance.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin

import androidx.lifecycle.MutableLiveData
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.repository.OrderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaintenanceGoingAdminViewModel : AbstractDIViewModel() {

    /**
     * Holds every page loaded so far, in the order it was received.
     */
    var orderInfos = MutableLiveData<MutableList<OrderInfoMaintenanceData>>(mutableListOf())
    var engineers = MutableLiveData<MutableList<SendOrdersPersonData>>(mutableListOf())
    var sendSuccess = MutableLiveData<Boolean>()
    var deletedPosition = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()

    val orderRepository by RepositoryProvider.instance.getLazy<OrderRepository>()

    /**
     * Requests pages of 10 processing orders, optionally filtered by project name.
     */
    fun getList(pageNum: Int, projectName: String?) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getMaintenanceOrders(
                        AppPrefs.instance.getToken(),
                        OrderState.Processing.value,
                        pageNum,
                        10,
                        projectName
                )
            }
            if (response.success) {
                // Page 1 clears what was loaded before, so a reload starts fresh. Later pages
                // append to it. For example, after pages 1 and 2 the list holds up to 20 orders.
                val data = if (pageNum == 1) {
                    orderInfos.value?.clear()
                    response.data.list
                } else {
                    response.data.list
                }
                data?.forEach {
                    orderInfos.value?.add(OrderInfoMaintenanceData(it)!!)
                }
                orderInfos.postValue(orderInfos.value)
            } else {
                errorMessage.value = response.msg
                // Posts the unchanged list so observers are notified even when the request fails.
                orderInfos.postValue(orderInfos.value)
            }
        }
    }

    fun getEngineerList(orderId: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getEngineers(AppPrefs.instance.getToken(), "maintenance", orderId)
            }

            handleResponse(response, {
                // Each call replaces the whole engineer list for the given order instead of adding
                // to it.
                engineers.value?.clear()
                response.data.forEach {
                    engineers.value?.add(SendOrdersPersonData(it))
                }
                engineers.postValue(engineers.value)
            }, {
                errorMessage.value = response.msg
            })
        }

    }

    fun Delete(id: String, position: Int) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.deleteMaintenanceOrder(AppPrefs.instance.getToken(), id)
            }

            handleResponse(response, {
                // Only the position is published. The ViewModel does not remove that entry from
                // orderInfos itself.
                deletedPosition.value = position
            }, {
                errorMessage.value = response.msg
            })
        }

    }

    fun SendOrder(id: String, list: List<SendOrdersPersonData>) {
        launch {
            // Joins the chosen people's ids with commas. For example, ids a and b give "a,b".
            val usernames = run {
                var names = ""
                list.forEach {
                    names += "${it.id},"
                }
                // drop the trailing comma
                names.substring(0, names.length - 1)
            }
            val response = withContext(Dispatchers.IO) {
                orderRepository.assignMaintenanceOrder(AppPrefs.instance.getToken(), id, usernames)
            }
            if (response.success) {
                // Only a success is published here. A failure leaves sendSuccess as it was and
                // sets errorMessage instead.
                sendSuccess.value = true
            } else {
                errorMessage.value = response.msg
            }
        }

    }

    companion object
}
