/*
 * Loads and updates the push-notification setting through UserRepository on the IO dispatcher,
 * saving the push flag into AppPrefs before posting results to LiveData.
 */
package com.pelralia.siter.manager.ui.activitys.my

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.enums.PushState
import com.pelralia.siter.manager.model.vo.SettingData
import com.pelralia.siter.manager.repository.UserRepository
import app.common.util.AppPrefs
import app.viewmodel.handle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingViewModel: AbstractDIViewModel() {

    val userRepository: UserRepository by RepositoryProvider.instance.lazy

    /**
     * Set only when getSetting returns non-null; a null result keeps the previous value.
     */
    val settingData = MutableLiveData<SettingData>()
    val pushEnabled = MutableLiveData<Boolean>()

    fun detail() {
        handle {
            val result = withContext(Dispatchers.IO) {
                userRepository.getSetting(token = AppPrefs.instance.getToken())
            }
            // Saves push before posting, so settingData observers see a matching stored
            // preference.
            if (result != null) {
                AppPrefs.instance.setPush(result.push)
                settingData.value = result
            }
        }
    }

    fun reset(enable: Boolean) {

        handle {
           val result = withContext(Dispatchers.IO) {
                // Sends the PushState value for enable; AppPrefs then stores enable itself, and
                // pushEnabled gets updatePush's result.
                userRepository.updatePush(token = AppPrefs.instance.getToken(), push = (if(enable) PushState.YES else PushState.NO).value)
            }
            AppPrefs.instance.setPush(enable)
            pushEnabled.value = result
        }
    }
}
