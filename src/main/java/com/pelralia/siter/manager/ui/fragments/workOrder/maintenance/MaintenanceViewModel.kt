/*
 * Fetches per-type order counts for the maintenance screen and exposes them through LiveData.
 * refreshMaintenanceCount queries the order repository on the IO dispatcher with the saved token,
 * then hands handleResponse one block that refills maintenanceCounts and one that sets
 * errorMessage.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.vo.OrderNumData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaintenanceViewModel: AbstractDIViewModel(){

    /**
     * Starts as an empty list so the non-null assertions below hold; the same list instance is
     * reused rather than replaced.
     */
    val maintenanceCounts = MutableLiveData<MutableList<OrderNumData>>(mutableListOf())

    val errorMessage = MutableLiveData<String>()

    val orderRepository: OrderRepository by RepositoryProvider.orderRepository()

    fun refreshMaintenanceCount(){
        launch {
            val numsCallback = withContext(Dispatchers.IO) { orderRepository.getOrderNumsByType(AppPrefs.instance.getToken(), null) }
            handleResponse(numsCallback, {
                maintenanceCounts.value!!.clear()
                numsCallback.data.forEach { data ->
                    maintenanceCounts.value!!.add(OrderNumData(data)!!)
                }
                // Changing the list alone does not notify observers, so the same instance is
                // posted again.
                maintenanceCounts.postValue(maintenanceCounts.value)

            }, {
                // Code 103 gets a fixed token message; any other code shows the response's msg.
                errorMessage.value = if(numsCallback.code != 103) numsCallback.msg + "" else "token过期"
            })
        }
    }
}
