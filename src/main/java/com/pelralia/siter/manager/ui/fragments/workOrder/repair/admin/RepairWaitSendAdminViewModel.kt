/*
 * Loads repair orders waiting for assignment and the engineers for an order, and deletes or
 * dispatches orders. Each action runs its repository call on the IO dispatcher with the saved
 * token, then publishes the outcome through LiveData. orderInfos and engineers hold lists that are
 * changed in place and then re-posted. deletePosition and sendSuccess signal finished actions, and
 * error messages go to message.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepairWaitSendAdminViewModel : AbstractDIViewModel() {

    /**
     * The same list instance is kept throughout, filled in place, then posted again so observers
     * see the new contents.
     */
    val orderInfos = MutableLiveData<MutableList<OrderInfoRepairData>>(ArrayList())
    val engineers = MutableLiveData<MutableList<SendOrdersPersonData>>(ArrayList())
    val sendSuccess = MutableLiveData<Boolean>()
    /**
     * Carries the position passed to Delete, unchanged, so the caller knows which row the call was
     * for.
     */
    val deletePosition = MutableLiveData<Int>()

    private val orderRepository: OrderRepository by RepositoryProvider.orderRepository()


    /**
     * Asks for page pageNum of orders in the PendingAssign state, 10 per page, filtered by
     * projectName, which may be null.
     */
    fun getList(pageNum:Int,projectName:String?) {
        launch {
            val userResponse = withContext(Dispatchers.IO) {
                orderRepository.getRepairOrders(
                    AppPrefs.instance.token,
                    OrderState.PendingAssign.value, pageNum, 10, projectName
                )
            }
            if (userResponse.success) {
                // Page 1 replaces the list, and later pages of 10 are appended to it. On failure
                // the list is left as it was and the message goes to message.
                if (pageNum==1){
                    orderInfos.value?.clear()
                    userResponse.data.list?.forEach { resp ->
                        orderInfos.value?.add(OrderInfoRepairData(resp)!!)
                    }
                }else{
                    userResponse.data.list?.forEach { resp ->
                        orderInfos.value?.add(OrderInfoRepairData(resp)!!)
                    }
                }

                // Posting the same mutated list is what notifies observers, since changing its
                // contents alone does not.
                orderInfos.postValue(orderInfos.value)

            } else {
                message.value = userResponse.msg
            }
        }
    }

    /**
     * Uses the fixed type "repair" with orderId, and the result replaces the current engineers
     * rather than adding to them.
     */
    fun getEngineerList(orderId: String) {
        launch {
            val userResponse = withContext(Dispatchers.IO) {
                orderRepository.getEngineers(
                    AppPrefs.instance.token,
                    "repair",
                    orderId
                )
            }
            handleResponse(userResponse, {
                engineers.value?.clear()
                userResponse.data.forEach {
                    engineers.value?.add(SendOrdersPersonData(it))
                }
                engineers.postValue(engineers.value)
            }, {
                message.value = userResponse.msg
            })
        }
    }

    fun Delete(id: String, position: Int) {
        launch {
            val userResponse = withContext(Dispatchers.IO) {
                orderRepository.deleteRepairOrder(
                    AppPrefs.instance.token,
                    id
                )
            }
            handleResponse(userResponse, {
                deletePosition.value = (position)
            }, {
                message.value = userResponse.msg
            })
        }
    }

    /**
     * id is the order to dispatch and list holds the chosen people, whose ids are sent as one
     * string.
     */
    fun SendOrder(id: String, list: MutableList<SendOrdersPersonData>) {

        launch {
            var ids = ""

            // comma-separated person ids, trailing comma removed below
            list.forEach {
                ids=  ids+ it.id + ","
            }

            // For people with ids a and b the loop builds "a,b," and this cut gives "a,b", so list
            // is expected to hold at least one person.
            ids = ids.substring(0,ids.length-1)


            val userResponse = withContext(Dispatchers.IO) {
                orderRepository.dispatchOrder(
                    AppPrefs.instance.token,
                    id,
                    ids
                )
            }
            // On success only sendSuccess changes, and orderInfos is not touched here.
            if (userResponse.success) {
                sendSuccess.value = (true)
            } else {
                message.value = userResponse.msg
            }
        }
    }

    companion object
}
