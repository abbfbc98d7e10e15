/*
 * Loads an inspection order's detail and submits its evaluation, each through the order repository
 * on the IO dispatcher with the stored token. Results are published through LiveData, and failures
 * from both calls share errorMessage.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.inject.providers.ProjectRepositoryProvider
import app.common.util.AppPrefs
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.OrderDetailInspectData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InspectOrderEvaluateViewModel : AbstractDIViewModel() {
    var detailData = MutableLiveData<OrderDetailInspectData>()
    var commitSuccess = MutableLiveData<Boolean>()
    /**
     * Shared by both requests; holds the response's msg whenever a call does not succeed.
     */
    val errorMessage = MutableLiveData<String>()


    val orderRepository by OrderRepositoryProvider.instance.lazy()
    private val projectRepository by ProjectRepositoryProvider.instance.lazy()

    fun getDetail(id: String) {
        launch {
            // Only the network call runs on IO. Execution then returns to the launch context to
            // set LiveData values, and setting value requires the main thread.
            val response = withContext(Dispatchers.IO) {
                orderRepository.getInspectDetail(AppPrefs.instance.getToken(), id)
            }
            // Publishes the detail on success, otherwise the server message
            response.handleResponse(
                {
                    detailData.value =
                        OrderDetailInspectData(response.data)
                }, {
                    errorMessage.value = response.msg
                }
            )
        }
    }

    fun commit(id: String, evaluate: String, star: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.appraiseInspectOrder(AppPrefs.instance.getToken(), id, evaluate, star)
            }
            when {
                // commitSuccess is only ever set to true; a failed commit leaves it unchanged and
                // reports through errorMessage.
                response.success -> {
                    commitSuccess.value = true
                }
                !response.success -> {
                    errorMessage.value = response.msg
                }
            }

        }
    }
}
