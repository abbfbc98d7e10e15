/*
 * Loads one page of install orders in the complete state from OrderRepository and publishes them
 * as LiveData. Page 1 replaces the list and later pages append to it. Unsuccessful responses
 * publish only their message to errorMessage.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.admin

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import app.inject.providers.EntityBProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallCompleteAdminViewModel : AbstractDIViewModel() {

    companion object

    //安装完工待管理员确认
    var orderList = MutableLiveData<MutableList<OrderInfoInstallData>>(mutableListOf())

    val errorMessage = MutableLiveData<String>()

    //数据存储器
    private val orderRepository: OrderRepository by EntityBProvider.instance.lazyRepository()

    /**
     * Example: if page 1 returns 10 rows, the list holds 10. If page 2 then returns 4, it holds
     * 14. If page 1 is requested again, the list is cleared first.
     */
    fun getList(pageNum: Int, projectName: String) {
        launch {

            // The repository call runs on the IO dispatcher, and the rest of the coroutine resumes
            // in the launching context once it returns.
            val response = withContext(Dispatchers.IO) {
                orderRepository.getInstallOrders(
                    AppPrefs.instance.token,
                    OrderState.Complete.value,
                    pageNum,
                    10,
                    projectName)
            }

            when{
                //请求成功
                response.success -> {
                    when(pageNum){
                        1 -> {
                            orderList.value?.clear()
                            response.data.list?.forEach {
                                orderList.value?.add(OrderInfoInstallData(it)!!)
                            }
                        }
                        else -> {
                            response.data.list?.forEach {
                                orderList.value?.add(OrderInfoInstallData(it)!!)
                            }
                        }
                    }
                    // Reposting the same mutated instance still notifies observers, because
                    // LiveData dispatches every set value without comparing it to the previous
                    // one.
                    orderList.postValue(orderList.value)
                }
                //请求失败
                !response.success -> {
                    errorMessage.value = response.msg
                }
            }
        }
    }
}
