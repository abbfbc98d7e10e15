/*
 * Holds the after-sales count for display. loadAfterSalesCount asks UserRepository for it with the
 * stored token and puts the result, which may be null, into afterSalesCount for observers.
 */
package com.pelralia.siter.manager.ui.activitys.my

import androidx.lifecycle.MutableLiveData

import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.repository.UserRepository
import app.viewmodel.ViewModelActions
import app.common.util.AppPrefs

import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.AfterSalesCountData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AfterSalesViewModel: AbstractDIViewModel() {

    private val userRepository : UserRepository by RepositoryProvider.instance.getLazy()
    val afterSalesCount = MutableLiveData<AfterSalesCountData?>()

    fun loadAfterSalesCount() {
        ViewModelActions.handle(this, false) {
            // The repository call runs on Dispatchers.IO. The assignment happens after withContext
            // returns, back in the coroutine context that ViewModelActions.handle provides.
            afterSalesCount.value = withContext(Dispatchers.IO) {
                userRepository.getAfterSalesCount(AppPrefs.instance.getToken())
            }
        }
    }
}
