/*
 * Runs login as a chain of repository calls on the IO dispatcher: sign in, take the token, then
 * fetch the user's own info. A null at any step ends the chain and stores null in loginResult.
 * True is stored only after the token, admin flag, username and user info are all saved.
 */
package com.pelralia.siter.manager.ui.activitys.login

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.vo.saveMineUserInfoDataFromSp
import com.pelralia.siter.manager.repository.UserRepository
import app.viewmodel.ViewModelActions
import app.common.util.AppPrefs
import app.common.util.TraceLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginViewModel: AbstractDIViewModel() {

    val repository: UserRepository by RepositoryProvider.instance.getLazy()
    val loginResult:MutableLiveData<Boolean> = MutableLiveData()

    fun login(userName: String, passWord: String) {
        ViewModelActions.handle(this) {
            // Failure yields null, not false, so observers of loginResult see either true or null
            // after an attempt.
            loginResult.value = withContext(Dispatchers.IO){
                val loginData = repository.login(userName, passWord)?:return@withContext null
                val token = loginData.token ?: return@withContext null
                val userinfo = repository.getMineUserInfo(token)?:return@withContext null
                // Preferences are written only after both the login and the user info fetch
                // succeed, so a failed attempt leaves the stored values unchanged.
                AppPrefs.instance.setToken(token)
                // A missing isAdmin flag is saved as false.
                AppPrefs.instance.setAdmin(loginData.isAdmin?:false)
                AppPrefs.instance.setUsername(userName)
                TraceLog.log("isAdmin",AppPrefs.instance.isAdmin().toString()+" ")
                saveMineUserInfoDataFromSp(userinfo)
                true
            }
        }
    }
}
