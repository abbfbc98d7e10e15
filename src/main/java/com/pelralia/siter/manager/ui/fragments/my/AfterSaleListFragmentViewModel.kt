/*
 * Loads the user's after-sale records one page at a time from AppApi, and marks a single record
 * complete. Both results are published through LiveData for a fragment to observe. Each call runs
 * its request on Dispatchers.IO inside handle, then writes its LiveData from the calling context.
 */
package com.pelralia.siter.manager.ui.fragments.my

import androidx.lifecycle.MutableLiveData
import app.adapter.listener.pageToLoad
import app.adapter.listener.mergeList
import app.address.service.AppApi
import app.common.util.AppPrefs
import app.inject.providers.EntityEProvider
import app.viewmodel.handle
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.MineAfterSalesData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AfterSaleListFragmentViewModel : AbstractDIViewModel() {

    private val repositoryLazy: Lazy<AppApi> = EntityEProvider.lazyInstance()

    private val repository: AppApi
        get() = repositoryLazy.value

    val afterSales = MutableLiveData<List<MineAfterSalesData>>()

    val completeResult = MutableLiveData<Boolean>()

    /**
     * This is the last page loaded. listAfterSales hands it to pageToLoad and overwrites it only
     * after the fetch returns, so a request that throws leaves it unchanged.
     */
    var page = 1

    var pageSize = 10

    fun completeAfterSales(id: String) {

        handle {
            val result = withContext(Dispatchers.IO) {
                repository.completeAfterSales(AppPrefs.token, id)
            }
            completeResult.value = result
        }

    }

    fun listAfterSales(state: String, refresh: Boolean) {

        handle {
            val nextPage = pageToLoad(page, refresh)
            val list = withContext(Dispatchers.IO) {
                repository.getMineAfterSalesList(AppPrefs.token, pageSize, nextPage, state)
            }
            page = nextPage
            // The current afterSales value is passed to mergeList as the existing list, and
            // refresh is passed along with it.
            afterSales.value = mergeList(list, afterSales.value, refresh)
        }

    }

}
