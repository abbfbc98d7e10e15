package com.pelralia.siter.manager.ui.activitys.my

import androidx.lifecycle.MutableLiveData
import app.address.service.AppApi
import app.common.util.AppPrefs
import app.inject.providers.EntityEProvider
import app.viewmodel.ViewModelActions
import com.pelralia.siter.manager.di.AbstractDIViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelUserActivityViewModel : AbstractDIViewModel() {

    private val userRepository: AppApi by EntityEProvider.instance.getLazy()

    val cancelResult = MutableLiveData<Boolean>()

    /**
     * cancelAccount runs on IO with the stored token. Its Boolean is assigned after withContext
     * returns, on the dispatcher ViewModelActions.handle uses, and LiveData.value requires that to
     * be the main thread.
     */
    fun cancelUser() {
        ViewModelActions.handle(this) {
            withContext(Dispatchers.IO) {
                val token = AppPrefs.instance.token
                userRepository.cancelAccount(token)
            }.also {
                cancelResult.value = it
            }
        }
    }
}
