/*
 * Loads four kinds of work orders (install, repair, maintenance, inspect) from OrderRepository,
 * one page of ten at a time, filtered by project name and order state. All four fetch methods
 * follow the same path: they call the repository on Dispatchers.IO, then merge the page into their
 * own LiveData list and post it. Page 1 replaces the list and any later page is appended to it, so
 * callers must request pages in order, starting from 1, to get a contiguous list.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import app.inject.providers.EntityBProvider
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchWorkOrderViewModel : AbstractDIViewModel() {

    companion object {
    }

    val orderRepository: OrderRepository by EntityBProvider.instance

    /**
     * Each list starts as an empty, non-null list that the fetch methods change in place rather
     * than replace. If a caller sets a value to null, the `?.` calls skip every add and the fetch
     * then posts null.
     */
    var installList: MutableLiveData<MutableList<OrderInfoInstallData>> =
        MutableLiveData(mutableListOf())
    var repairList: MutableLiveData<MutableList<OrderInfoRepairData>> =
        MutableLiveData(mutableListOf())
    var maintenanceList: MutableLiveData<MutableList<OrderInfoMaintenanceData>> =
        MutableLiveData(mutableListOf())
    var inspectList: MutableLiveData<MutableList<OrderInfoInspectData>> =
        MutableLiveData(mutableListOf())

    /**
     * Fetches one page of install orders and merges it into installList. The page size is fixed at
     * 10.
     */
    fun getInstallList(pageNum: Int, projectName: String, orderState: String) {
        launch {
            // The token is read from AppPrefs on every request, so a token that changes between
            // calls is used on the next fetch.
            val result = withContext(Dispatchers.IO) {
                return@withContext orderRepository.getInstallOrders(
                    AppPrefs.instance.token,
                    orderState,
                    pageNum,
                    10,
                    projectName
                )
            }
            // On failure the list is not cleared or re-posted, so the last shown list stays; the
            // server's message goes to message.
            if (result.success) {
                // Example: page 1 returns 10 items, giving 10 in the list; page 2 then returns 4,
                // giving 14. If the data's list is null, nothing is added, but on page 1 the old
                // items are still cleared and an empty list is posted.
                if (pageNum == 1) {
                    installList.value?.clear()
                    result.data.list?.forEach {
                        installList.value?.add(OrderInfoInstallData(it)!!)
                    }
                } else {
                    result.data.list?.forEach {
                        installList.value?.add(OrderInfoInstallData(it)!!)
                    }
                }
                // This posts the same list object it already holds. LiveData still notifies
                // observers on postValue, and they receive that mutable list, so they see all the
                // in-place edits.
                installList.postValue(installList.value)
            } else {
                message.value = result.msg
            }
        }
    }

    /**
     * Repair orders, with the same paging, merge and failure handling as getInstallList.
     */
    fun getRepairList(pageNum: Int, projectName: String, orderState: String) {
        launch {
            val result = withContext(Dispatchers.IO) {
                return@withContext orderRepository.getRepairOrders(
                    AppPrefs.instance.token,
                    orderState,
                    pageNum,
                    10,
                    projectName
                )
            }
            if (result.success) {
                if (pageNum == 1) {
                    repairList.value?.clear()
                    result.data.list?.forEach {
                        repairList.value?.add(OrderInfoRepairData(it)!!)
                    }
                } else {
                    result.data.list?.forEach {
                        repairList.value?.add(OrderInfoRepairData(it)!!)
                    }
                }
                repairList.postValue(repairList.value)
            } else {
                message.value = result.msg
            }
        }
    }

    /**
     * Maintenance orders, with the same paging, merge and failure handling as getInstallList.
     */
    fun getMaintenanceList(pageNum: Int, projectName: String, orderState: String) {
        launch {
            val result = withContext(Dispatchers.IO) {
                return@withContext orderRepository.getMaintenanceOrders(
                    AppPrefs.instance.token,
                    orderState,
                    pageNum,
                    10,
                    projectName
                )
            }
            if (result.success) {
                if (pageNum == 1) {
                    maintenanceList.value?.clear()
                    result.data.list?.forEach {
                        maintenanceList.value?.add(OrderInfoMaintenanceData(it)!!)
                    }
                } else {
                    result.data.list?.forEach {
                        maintenanceList.value?.add(OrderInfoMaintenanceData(it)!!)
                    }
                }
                maintenanceList.postValue(maintenanceList.value)
            } else {
                message.value = result.msg
            }
        }
    }

    /**
     * Inspect orders, with the same paging, merge and failure handling as getInstallList.
     */
    fun getInspectList(pageNum: Int, projectName: String, orderState: String) {
        launch {
            val result = withContext(Dispatchers.IO) {
                return@withContext orderRepository.getInspectOrders(
                    AppPrefs.instance.token,
                    orderState,
                    pageNum,
                    10,
                    projectName
                )
            }
            if (result.success) {
                if (pageNum == 1) {
                    inspectList.value?.clear()
                    result.data.list?.forEach {
                        inspectList.value?.add(OrderInfoInspectData(it)!!)
                    }
                } else {
                    result.data.list?.forEach {
                        inspectList.value?.add(OrderInfoInspectData(it)!!)
                    }
                }
                inspectList.postValue(inspectList.value)
            } else {
                message.value = result.msg
            }
        }
    }

    val message12 = MutableLiveData<String>()


}
