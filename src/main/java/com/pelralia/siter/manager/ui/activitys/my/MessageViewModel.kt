/*
 * Asks the server to delete the user's read messages, using the saved login token, and publishes
 * the call's Boolean result to clearResult for the screen to observe. The request runs on the IO
 * dispatcher inside handle, and clearResult is set only after withContext returns.
 */
package com.pelralia.siter.manager.ui.activitys.my

import androidx.lifecycle.MutableLiveData
import app.inject.providers.EntityEProvider
import app.address.service.AppApi
import app.viewmodel.handle
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.MessageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageViewModel : AbstractDIViewModel() {

    val userRepository: AppApi by EntityEProvider.instance

    val clearResult = MutableLiveData<Boolean>()

    /**
     * Any type other than Fault or Alarm sends an empty string as the type argument instead of its
     * own value.
     */
    fun clearMessage(type: MessageType){
        handle {
            clearResult.value = withContext(Dispatchers.IO){
                userRepository.deleteReadMessages(AppPrefs.instance.token,
                    // only fault and alarm messages are cleared by type
                    if (type == MessageType.Fault || type == MessageType.Alarm) type.value else ""
                )
            }
        }
    }
}
