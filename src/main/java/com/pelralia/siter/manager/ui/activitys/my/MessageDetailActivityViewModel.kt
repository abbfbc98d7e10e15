/*
 * Fetches one message's detail on the IO dispatcher and publishes it to detailLiveData. Failures
 * are turned into text on message, and state always ends with a FinishState.
 */
package com.pelralia.siter.manager.ui.activitys.my

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.inject.providers.EntityEProvider
import app.project.state.UiState
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.handleMessage
import com.pelralia.siter.manager.model.vo.MessageDetailData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageDetailActivityViewModel : AbstractDIViewModel() {

    /**
     * Resolved on first use inside loadDetail.
     */
    private val userRepository by EntityEProvider.instance.lazyUserRepository()


    val detailLiveData = MutableLiveData<MessageDetailData>()

    fun loadDetail(id: String) {
        viewModelScope.launch {
            try {
                // The network or disk work runs on IO, and the assignment below happens back on
                // viewModelScope's main dispatcher, as LiveData.value requires.
                val result = withContext(Dispatchers.IO) {
                    userRepository.getMessageDetail(AppPrefs.instance.getToken(), id)
                }
                detailLiveData.value = result
            } catch (e: Throwable) {
                message.value = handleMessage(e)
            }finally {
                // Runs after both success and failure, so a loading indicator tied to state is
                // always released.
                state.value = UiState.FinishState()
            }
        }
    }
}
