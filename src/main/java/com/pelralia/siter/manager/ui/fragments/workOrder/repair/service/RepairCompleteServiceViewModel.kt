package com.pelralia.siter.manager.ui.fragments.workOrder.repair.service

import androidx.lifecycle.MutableLiveData

import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads completed repair orders page by page into orderList, or puts the server's message into
 * messageData when the request fails.
 */
class RepairCompleteServiceViewModel: AbstractDIViewModel() {

    /**
     * Starts as an empty list and is changed in place, so observers always get the same list
     * object.
     */
    var orderList=MutableLiveData<MutableList<OrderInfoRepairData>>(arrayListOf())
    val messageData = MutableLiveData<String>()

    private val orderRepository: OrderRepository by RepositoryProvider.instance.getLazy()

    fun getList(pageNum:Int, projectName:String){
        launch{
            // The repository call runs on the IO dispatcher, and the result comes back to the
            // launching coroutine.
            val response = withContext(Dispatchers.IO) {
                orderRepository
                        .getRepairOrders(AppPrefs.instance.token,
                                OrderState.Complete.value,pageNum,10,projectName)
            }

            // A failed response leaves the list unchanged and shows the server's message.
            when (response.success) {
                true -> {
                    // the first page replaces the list, later pages are appended
                    if (pageNum==1){
                        // For example, 10 results on page 1 leave 10 items, and 4 more on page 2
                        // make 14.
                        orderList.value?.clear()

                        response.data.list?.forEach {
                            // The !! throws if the conversion gives null.
                            orderList.value?.add(OrderInfoRepairData(it)!!)
                        }

                    }else{
                        response.data.list?.forEach {
                            orderList.value?.add(OrderInfoRepairData(it)!!)
                        }
                    }

                    // Changing the list in place does not notify observers, so the same list is
                    // posted again to trigger them.
                    orderList.postValue(orderList.value)

                }
                false -> messageData.value = response.msg
            }

        }
    }

    companion object

}
