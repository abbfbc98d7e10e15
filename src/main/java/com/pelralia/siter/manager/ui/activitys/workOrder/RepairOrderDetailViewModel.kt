/*
 * Backs a repair work order screen: it loads the order's detail, loads candidate engineers and
 * dispatches the order to chosen persons. Each method launches a coroutine, runs the repository
 * call on the IO dispatcher, then writes the result to LiveData back on the launching context. Any
 * failure writes the response message to errorMessage.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.inject.providers.ProjectRepositoryProvider
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.OrderDetailRepairData
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepairOrderDetailViewModel : AbstractDIViewModel() {
    val orderRepository by OrderRepositoryProvider.instance.getLazy()
    private val projectRepository by ProjectRepositoryProvider.instance.getLazy()
    var detail  = MutableLiveData<OrderDetailRepairData>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Starts as an empty list so getEngineerList can refill this same instance.
     */
    var engineers = MutableLiveData<MutableList<SendOrdersPersonData>>(mutableListOf())
    var success  = MutableLiveData<Boolean>()

    fun getDetail(id:String){
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getRepairDetail(AppPrefs.instance.getToken(),id)
            }
            handleResponse(response, {
                detail.value= OrderDetailRepairData(response.data)
            }, {errorMessage.value = response.msg})
        }
    }
    

    fun SendOrder(id: String, list: MutableList<SendOrdersPersonData>) {
        launch {
            // comma-separated ids of the selected persons
            var ids = ""
            for (item in list) {
                ids+="${item.id},"
            }
            if (ids.isNotEmpty()) {
                ids=ids.substring(0,ids.length-1)
            }
            
            val response = withContext(Dispatchers.IO) {
                orderRepository.dispatchOrder(AppPrefs.instance.getToken(),id,ids)
            }
            // Only true is ever posted to success; on failure success keeps its old value and the
            // message goes to errorMessage.
            when (response.success) {
                true -> {
                    success.value = true
                }
                false-> {
                    errorMessage.value = response.msg
                }
            }
        }
    }

    fun getEngineerList(orderId:String ){
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getEngineers(AppPrefs.instance.getToken(),"repair",orderId)
            }
            
            handleResponse(response, {
                // Clears and refills the current list object rather than building a new one, so
                // the value published below is the same mutated instance.
                engineers.value?.clear()
                response.data.forEach {
                    engineers.value?.add(SendOrdersPersonData(it))
                }
                // Re-posts that instance so observers are notified of the in-place change.
                engineers.postValue(engineers.value)

            }, { errorMessage.value = response.msg })

        }
    }
    
}
