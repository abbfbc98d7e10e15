/*
 * Fetches the latest app version info for the About screen and publishes it through LiveData. The
 * repository is resolved lazily from RepositoryProvider when it is first used.
 */
package com.pelralia.siter.manager.ui.activitys.my

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.vo.AppVersionData
import com.pelralia.siter.manager.model.vo.UserType
import com.pelralia.siter.manager.repository.UserRepository
import app.viewmodel.ViewModelActions
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AboutViewModel : AbstractDIViewModel() {
    val userRepository: UserRepository by RepositoryProvider.instance.getLazy()
    val latestVersion = MutableLiveData<AppVersionData>()

    fun loadLatestVersion() {
        ViewModelActions.handle(this) {
            // The repository call runs on the IO dispatcher with the stored token and the Admin
            // user type; the LiveData is set after withContext returns.
            latestVersion.value = withContext(Dispatchers.IO) { userRepository.getAppVersion(AppPrefs.token, UserType.Admin.value) }
        }
    }
}
