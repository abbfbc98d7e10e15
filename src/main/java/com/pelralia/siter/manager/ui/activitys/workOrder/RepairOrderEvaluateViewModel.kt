/*
 * Loads a repair order's detail and submits its evaluation. Each call runs the repository request
 * on Dispatchers.IO inside launch, then sets the result on LiveData back in the launching
 * coroutine. Failures from either call put the response message on the same error holder.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.inject.providers.ProjectRepositoryProvider
import com.pelralia.siter.manager.model.vo.OrderDetailRepairData
import com.pelralia.siter.manager.repository.OrderRepository
import com.pelralia.siter.manager.repository.ProjectRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepairOrderEvaluateViewModel : AbstractDIViewModel() {
    val orderRepository: OrderRepository by OrderRepositoryProvider.instance.getLazy()
    private val projectRepository: ProjectRepository by ProjectRepositoryProvider.instance.getLazy()

    var detail = MutableLiveData<OrderDetailRepairData>()
    var success = MutableLiveData<Boolean>()
    private val error = MutableLiveData<String>()

    /**
     * Returns the private error instance itself, so observers see messages from both getDetail and
     * commit.
     */
    val errorMessage: MutableLiveData<String>
        get() = error

    fun getDetail(id: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                // The saved token from AppPrefs goes with each request.
                orderRepository.getRepairDetail(AppPrefs.instance.token, id)
            }
            // handleResponse picks the branch, and on success the raw response.data is wrapped
            // into OrderDetailRepairData.
            response.handleResponse(onSuccess = {
                this@RepairOrderEvaluateViewModel.detail.value =
                    OrderDetailRepairData(response.data)
            }, onError = {
                this@RepairOrderEvaluateViewModel.error.value = response.msg
            })
        }
    }

    fun commit(id:String,evaluate:String,star:String){
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.appraiseRepairOrder(AppPrefs.instance.token, id, evaluate, star)
            }
            // Only a successful response sets success, always to true, so repeated commits emit
            // true again.
            if (response.success) {
                success.value = true
            } else {
                error.value = response.msg

            }
        }

    }


}
