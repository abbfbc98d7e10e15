/*
 * Fetches an order's install statistics and install detail through the order repository on the IO
 * dispatcher, then exposes the results as LiveData for a screen to observe. Each response is
 * turned into view objects, and failure messages go to errorMessage.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.inject.providers.ProjectRepositoryProvider
import app.address.service.OrderApi
import app.common.util.AppPrefs
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.OrderDetailInstallData
import com.pelralia.siter.manager.model.vo.OverviewInfoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallBasicInfoViewModel: AbstractDIViewModel() {

    private val orderRepositoryLazy = OrderRepositoryProvider.instance.getLazy()
    /**
     * Resolves the lazy provider on first access, so the repository is created only when a request
     * runs.
     */
    val orderRepository: OrderApi
        get() = orderRepositoryLazy.value
    private val projectRepositoryLazy = ProjectRepositoryProvider.instance.getLazy()

    val errorMessage = MutableLiveData<String>()
    var overviewInfos = MutableLiveData(mutableListOf<OverviewInfoData>())
    var orderDetail = MutableLiveData<OrderDetailInstallData>()

    fun getCount(id: String) {
        launch {
            // Only the request runs on IO; the LiveData updates below run after withContext
            // returns, back in the context of launch.
            val response = withContext(Dispatchers.IO) {
                 orderRepository.getInstallStatistics(AppPrefs.instance.token, id)
            }
            if (response.success) {
                response.data.run {
                    // Clearing first keeps a repeated getCount from adding onto the previous
                    // results.
                    overviewInfos.value?.clear()
                    forEach {
                        overviewInfos.value?.add(OverviewInfoData(it)!!)
                    }
                    // The list was changed in place, and that alone notifies no observer; posting
                    // the same instance again triggers them.
                    overviewInfos.postValue(overviewInfos.value)
                }
            } else errorMessage.value = response.msg
        }
    }

    fun getDetail(id: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                orderRepository.getInstallDetail(AppPrefs.instance.token, id)
            }
            handleResponse(response, {
                orderDetail.value = OrderDetailInstallData(response.data)
            }, { errorMessage.value = response.msg })
        }
    }

}
