/*
 * Backs an after-sales feedback conversation: it loads a feedback's messages and sends text or
 * image replies, publishing outcomes through LiveData. Each action runs inside handle and does its
 * repository work on the IO dispatcher with the stored token. It assigns the result only after
 * withContext returns. An image reply takes two steps: upload the file to obtain an id, then send
 * that id as the reply.
 */
package com.pelralia.siter.manager.ui.activitys.my

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.inject.providers.CommonRepositoryProvider
import com.pelralia.siter.manager.inject.providers.UserRepositoryProvider
import com.pelralia.siter.manager.model.tryCatchApiAndBusinessException
import com.pelralia.siter.manager.model.vo.AfterSalesMsgData
import com.pelralia.siter.manager.model.vo.MsgType
import com.pelralia.siter.manager.repository.CommonRepository
import com.pelralia.siter.manager.repository.UserRepository
import app.common.util.AppPrefs
import app.common.util.Logger
import app.viewmodel.handle
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AfterSalesFeedbackDetailModel : AbstractDIViewModel() {

    val userRepository by UserRepositoryProvider.instance.getLazy<UserRepository>()
    val commonRepository by CommonRepositoryProvider.instance.getLazy<CommonRepository>()

    /**
     * Replaced wholesale on each listMsg call, so observers always receive the full list rather
     * than appended messages.
     */
    val msgList = MutableLiveData<List<AfterSalesMsgData>>()
    /**
     * Both text and image sends write here, so an observer cannot tell which send produced a given
     * value.
     */
    val sendResult = MutableLiveData<Boolean>()

    fun listMsg(id: String) {
        handle {
            val msgListTmp = withContext(Dispatchers.IO) {
                return@withContext userRepository.getAfterSalesMsgList(
                    AppPrefs.instance.token,
                    id
                )
            }
            // Assigned outside withContext, so the LiveData is set back in handle's coroutine
            // context rather than on the IO thread.
            msgList.value = msgListTmp
        }
    }


    fun feedbackImg(userFeedbackId: String, file: File) {

        handle {
            Logger.logCoroutine("start ...")
            val result = withContext(Dispatchers.IO) {
                Logger.logCoroutine("1.上传图片...压缩size = ${file.length()}")
                // upload first; a null or empty id means the upload failed
                val id = tryCatchApiAndBusinessException {
                    commonRepository.uploadFile(AppPrefs.instance.token, file)
                }
                Logger.logCoroutine("上传图片完成 ！ id = $id")
                // An upload failure short-circuits to false without calling replyFeedback, e.g. an
                // empty id gives sendResult false.
                if(id.isNullOrEmpty()){
                    false
                }else{
                    Logger.logCoroutine("2.发送图片 ！ id = $id userFeedbackId = $userFeedbackId")
                    // The uploaded file's id is sent as the message content, tagged with
                    // MsgType.Img.value.
                    userRepository.replyFeedback(AppPrefs.instance.token,userFeedbackId,id, MsgType.Img.value)
                }
            }
            sendResult.value = result
        }

    }

    fun feedbackTxt(userFeedbackId: String, content: String) {

        handle {
            val result = withContext(Dispatchers.IO) {
                // The content is passed through unchecked, so an empty string is still sent as a
                // reply.
                return@withContext userRepository.replyFeedback(AppPrefs.instance.token,userFeedbackId,content, MsgType.Txt.value)
            }
            sendResult.value = result

        }
    }
}
