/*
 * Fetches Complete install orders page by page from OrderRepository and exposes them, along with
 * failure messages, as LiveData. getList runs the repository call on the IO dispatcher, then
 * either rebuilds or extends the single list that listData holds.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import app.inject.providers.EntityBProvider
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallCompleteServiceViewModel : AbstractDIViewModel() {
    val orderRepository by EntityBProvider.instance.getLazy<OrderRepository>()

    companion object {
        private const val PAGE_SIZE = 10
    }

    private val messageData: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts as an empty list, so its value is not null unless it is replaced; getList changes
     * this same instance rather than creating a new one.
     */
    private val listData: MutableLiveData<MutableList<OrderInfoInstallData>> = MutableLiveData(mutableListOf())
    private val loadingData: MutableLiveData<Boolean> = MutableLiveData()

    fun getMessageLiveData(): MutableLiveData<String> = messageData
    fun getListLiveData(): MutableLiveData<MutableList<OrderInfoInstallData>> = listData
    fun getLoadingLiveData(): MutableLiveData<Boolean> = loadingData

    fun getList(pageNum: Int, projectName: String?) {
        launch {
          val result = withContext(Dispatchers.IO) {
                 orderRepository.getInstallOrders(AppPrefs.instance.token, OrderState.Complete.value, pageNum, PAGE_SIZE, projectName )
            }
            with(result) {
                if (success){
                    // 第一页时先清空列表
                    if (pageNum == 1) {
                        listData.value?.clear()
                        data.list?.forEach {install ->
                            listData.value?.add(OrderInfoInstallData(install)!!)
                        }
                    } else {
                        data.list?.forEach {install ->
                            listData.value?.add(OrderInfoInstallData(install)!!)
                        }
                    }

                    // Posts the same list instance back so that observers are notified after the
                    // in-place changes.
                    listData.postValue(listData.value)
                } else if(!success) {
                    // On failure, the response's msg goes to messageData and the list is left
                    // unchanged.
                    messageData.value = msg
                }
            }
        }
    }
}
