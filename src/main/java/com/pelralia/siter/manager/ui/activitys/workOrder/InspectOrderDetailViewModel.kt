/*
 * Loads an inspect order's detail, fetches the engineers it can be forwarded to, and forwards it,
 * publishing results through LiveData. Each method launches a coroutine, runs one orderRepository
 * call on the IO dispatcher, then sets detail, persons or sendSuccess on success, or errorMessage
 * with the server's msg on failure. The three requests share errorMessage and need no fixed call
 * order.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse
import app.inject.providers.EntityBProvider
import app.inject.providers.EntityDProvider
import com.pelralia.siter.manager.repository.OrderRepository
import com.pelralia.siter.manager.repository.ProjectRepository
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.OrderDetailInspectData
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InspectOrderDetailViewModel :AbstractDIViewModel() {

    var detail = MutableLiveData<OrderDetailInspectData>()
    val errorMessage= MutableLiveData<String>()
    val orderRepository: OrderRepository by EntityBProvider.getLazy()
    private val projectRepository: ProjectRepository by EntityDProvider.getLazy()


    fun getDetail(id: String) {
        launch {
            // The repository call runs on the IO dispatcher, and the response is handled once
            // withContext returns to the launching context.
            val response = withContext(Dispatchers.IO) {
                orderRepository.getInspectDetail(AppPrefs.getToken(), id)
            }

            response.handleResponse({
                detail.value = OrderDetailInspectData(response.data)
            }, {
                errorMessage.value = response.msg
            })
        }
    }


    /**
     * Engineers an inspect order can be forwarded to, and the result of forwarding.
     */
    var persons: MutableLiveData<MutableList<SendOrdersPersonData>> = MutableLiveData(arrayListOf())

    var sendSuccess: MutableLiveData<Boolean> = MutableLiveData()

    fun sendOrder(id: String, list: List<SendOrdersPersonData>) {
        launch {
            var dispatchees: String = ""

            // comma-separated ids of the chosen engineers
            for (data in list) {
                // Each id gets a trailing comma, so ids 3 and 7 give "3,7,", and the next step
                // trims the last comma to "3,7".
                dispatchees = dispatchees + data.id + ","
            }
            dispatchees = dispatchees.substring(0, dispatchees.length - 1)
            val response = withContext(Dispatchers.IO) {
                orderRepository.forwardOrder(AppPrefs.getToken(), id, dispatchees)
            }
            // Only the success flag is checked, so sendSuccess is set to true but never to false.
            if (response.success) {
                sendSuccess.value = true
            } else {
                errorMessage.value = response.msg

            }
        }
    }

    /**
     * To get the engineer list for distribution.
     */
    fun getEngineerList(orderId: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getEngineers(AppPrefs.getToken(), "inspect", orderId)
            }
            response.handleResponse({
                // The existing list is emptied and refilled in place, so the same instance stays
                // in persons.
                persons.value?.let {
                    it.clear()
                }
                for (resp in response.data) {
                    persons.value?.add(SendOrdersPersonData(resp))
                }
                // Posting the same list again notifies observers, since adding to the list does
                // not.
                persons.postValue(persons.value)
            }, {
                errorMessage.value = response.msg
            })
        }
    }


}
