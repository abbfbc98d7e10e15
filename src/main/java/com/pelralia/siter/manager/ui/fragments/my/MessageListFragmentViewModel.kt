/*
 * Fetches a paged message list and deletes messages through the user repository, sending the token
 * from AppPrefs with each call and publishing the results to LiveData. Repository calls run on
 * Dispatchers.IO. The page counter is shared between successive listMessage calls.
 */
package com.pelralia.siter.manager.ui.fragments.my

import androidx.lifecycle.MutableLiveData
import app.adapter.listener.pageToLoad
import app.adapter.listener.mergeList
import app.common.util.AppPrefs
import app.inject.providers.EntityEProvider
import app.viewmodel.handle
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.MessageData
import com.pelralia.siter.manager.model.vo.MessageType
import com.pelralia.siter.manager.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 公告列表
 *
 */
class MessageListFragmentViewModel : AbstractDIViewModel() {
    val userRepository: UserRepository by EntityEProvider.instance.getLazy()

    /**
     * 公告列表
     */
    val messages: MutableLiveData<List<MessageData>> = MutableLiveData()

    /**
     * 删除公告
     */
    val deleteResult: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * Last page loaded, starting at 1. It is overwritten only after a fetch returns, so a request
     * that throws leaves it unchanged.
     */
    var page: Int = 1
    var pageSize: Int = 10


    /**
     *  获取公告列表
     */
    fun listMessage(state: MessageType, refresh: Boolean) {
        handle {
            // The page to request is derived from the stored page and the refresh flag. The stored
            // page is not updated until the fetch succeeds.
            val nextPage = pageToLoad(page, refresh)
            val result = withContext(Dispatchers.IO) {
                userRepository.getMessageList(
                    AppPrefs.getToken(),
                    state.value,
                    pageSize,
                    nextPage
                )
            }
            page = nextPage
            // mergeList combines the new result with the current list according to refresh, and
            // the merged list replaces the LiveData value.
            messages.value = mergeList(result, messages.value, refresh)
        }

    }


    /**
     * 删除公告
     */
    fun deleteMessage(id: String) {
        handle {
            // This holds whatever deleteMessages returns, which may be null, so observers must
            // handle null as well as true and false.
            deleteResult.value = withContext(Dispatchers.IO) {
                userRepository.deleteMessages(
                    AppPrefs.getToken(),
                    id
                )
            }
        }

    }
}
