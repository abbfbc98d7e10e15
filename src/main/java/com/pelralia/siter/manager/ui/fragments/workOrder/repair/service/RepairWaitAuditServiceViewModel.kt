/*
 * Fetches repair orders in the pending-verify state one page at a time through OrderRepository on
 * the IO dispatcher, and keeps the collected results in a single LiveData list. The list starts
 * empty, and the same MutableList object is edited in place and then reposted. A failed response
 * goes to the inherited message LiveData instead.
 */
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

class RepairWaitAuditServiceViewModel : AbstractDIViewModel() {

    /**
     * This single list object lasts as long as the view model, so observers receive the same
     * instance after every change.
     */
    private var orders = MutableLiveData<MutableList<OrderInfoRepairData>>(arrayListOf())

    private val orderRepository: OrderRepository by RepositoryProvider.instance.getLazy()

    /**
     * Loads one page of ten pending-verify orders. A failed response posts only its message, so
     * observers keep the previous list.
     */
    fun getList(pageNum: Int, projectName: String?) {
        launch (block = {
            val resp = withContext(Dispatchers.IO) {
                // The token is read from AppPrefs on each call, on the IO thread.
                AppPrefs.instance.run {
                    // pages of 10 orders
                    orderRepository.getRepairOrders(
                            getToken(),
                            OrderState.PendingVerify.value,
                            pageNum,
                            10,
                            projectName
                    )
                }
            }
            if (resp.success) {
                // the first page replaces the current list, later pages are appended
                if (pageNum == 1) {
                    // After pages 1 to 3 have loaded 30 rows, a reload of page 1 clears them and
                    // leaves only the 10 new rows.
                    orders.value?.clear()
                    resp.data.list?.forEach {
                        orders.value?.add(OrderInfoRepairData(it)!!)
                    }
                } else {
                    resp.data.list?.forEach {
                        orders.value?.add(OrderInfoRepairData(it)!!)
                    }
                }
                // The edits above change the list in place, so without this repost observers are
                // not notified.
                orders.postValue(orders.value)
            } else {
                // Unlike the postValue above, this assigns value directly, which LiveData allows
                // only on the main thread after withContext returns.
                message.value = resp.msg
            }
        })
    }

    companion object {

    }

    /**
     * Returns the mutable LiveData itself, so callers can change it as well as observe it.
     */
    fun getOrders(): MutableLiveData<MutableList<OrderInfoRepairData>> {
        return this.orders
    }
}
