/*
 * Sends a password change through UserRepository.alterPassword with the token stored in AppPrefs
 * and places the returned Boolean in editResult, which the activity observes. The repository is
 * obtained by delegation from RepositoryProvider, and the work runs inside handle.
 */
package com.pelralia.siter.manager.ui.activitys.my

import androidx.lifecycle.MutableLiveData
import app.viewmodel.handle
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.repository.UserRepository
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangPasswordActivityViewModel : AbstractDIViewModel() {
    val userRepository: UserRepository by RepositoryProvider.instance.provide()
    val editResult = MutableLiveData<Boolean>()
    /**
     * newPassword is passed to alterPassword first and password second, in the same order they are
     * received here.
     */
    fun editPassword(newPassword: String, password: String) {
        handle {
            // The request runs on the IO dispatcher; the result is posted back on the caller's context
            val value = withContext(Dispatchers.IO) {
                userRepository.alterPassword(AppPrefs.instance.token, newPassword, password)
            }
            editResult.value = value
        }
    }
}
