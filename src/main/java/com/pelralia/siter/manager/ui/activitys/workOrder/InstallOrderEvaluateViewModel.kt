/*
 * Loads install-order statistics and details and submits an evaluation for an order id, each
 * through the order repository with the saved token. Every public method launches a coroutine and
 * runs the repository call on the IO dispatcher. After that call returns, it writes the result
 * into LiveData for observers. When a call fails, the response message goes to errorMessage
 * instead.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import app.address.service.OrderApi
import app.common.util.AppPrefs
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.inject.providers.ProjectRepositoryProvider
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.OrderDetailInstallData
import com.pelralia.siter.manager.model.vo.OverviewInfoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallOrderEvaluateViewModel : AbstractDIViewModel() {

    /**
     * Starts as an empty ArrayList so that getCount can clear and refill this same instance.
     */
    var overviewInfoList = MutableLiveData<MutableList<OverviewInfoData>>(arrayListOf())
    var orderDetail=MutableLiveData<OrderDetailInstallData>()
    var commitSuccess = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()

    private val orderRepositoryLazy = OrderRepositoryProvider.instance.getLazy()
    private val projectRepositoryLazy = ProjectRepositoryProvider.instance.getLazy()

    val orderRepository: OrderApi by orderRepositoryLazy
    private val projectRepository by projectRepositoryLazy

    fun getCount(id: String) {
        launch {
            val t = withContext(Dispatchers.IO) {
                orderRepository.getInstallStatistics(AppPrefs.instance.getToken(), id)
            }
            if (t.success) {
                // Refills the existing list in place rather than replacing it. Each statistics
                // entry becomes one OverviewInfoData.
                overviewInfoList.value?.clear()
                t.data.forEach {
                    overviewInfoList.value?.add(OverviewInfoData(it)!!)
                }
                // Posts the same list instance, so observers are notified after the refill.
                overviewInfoList.postValue(overviewInfoList.value)
            } else {
                errorMessage.value = t.msg
            }
        }
    }

    /**
     * 评价
     */
    fun commit(id: String, evaluate: String, star: String) {

        launch {
            val t = withContext(Dispatchers.IO) {
                orderRepository.appraiseInstallOrder(
                    AppPrefs.instance.getToken(),
                    id,
                    evaluate,
                    star
                )
            }
            if (t.success) {
                // Only ever set to true; a failed commit leaves this unchanged and reports through
                // errorMessage.
                commitSuccess.value = true
            } else {
                errorMessage.value = t.msg
            }
        }
    }

    /**
     * 获取安装单详情
     */
    fun getDetail(id: String) {
        launch {
            val t = withContext(Dispatchers.IO){
                orderRepository.getInstallDetail(AppPrefs.instance.getToken(),id)
            }
            // On success, the response data is asserted non-null and wrapped in
            // OrderDetailInstallData.
            t.handleResponse(onSuccess = {
                orderDetail.value=OrderDetailInstallData(t.data!!)
            },onError ={
                errorMessage.value=t.msg
            })
        }
    }

}
