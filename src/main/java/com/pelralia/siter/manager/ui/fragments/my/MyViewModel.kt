/*
 * A view model for the "my" screen: it changes the user's avatar, loads the current user's info,
 * and fetches four notice flags. Each action runs inside handle, makes repository calls on
 * Dispatchers.IO with AppPrefs.token, and then publishes the result to a LiveData field the screen
 * observes. The avatar change and the info load both write the same saved copy of user info, so a
 * later failed load can still show the new avatar.
 */
package com.pelralia.siter.manager.ui.fragments.my

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.inject.providers.CommonRepositoryProvider
import com.pelralia.siter.manager.inject.providers.ProjectRepositoryProvider
import com.pelralia.siter.manager.inject.providers.UserRepositoryProvider
import app.viewmodel.handle
import com.pelralia.siter.manager.model.event.EditPicEvent
import com.pelralia.siter.manager.model.tryCatchApiAndBusinessException
import com.pelralia.siter.manager.model.vo.MineUserInfoData
import com.pelralia.siter.manager.model.vo.UserType
import com.pelralia.siter.manager.model.vo.mineUserInfoDataFromSp
import com.pelralia.siter.manager.model.vo.saveMineUserInfoDataFromSp
import com.pelralia.siter.manager.repository.CommonRepository
import com.pelralia.siter.manager.repository.ProjectRepository
import com.pelralia.siter.manager.repository.UserRepository
import app.common.util.AppPrefs
import app.common.util.TraceLog
import app.common.util.EventBus
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class MyViewModel : AbstractDIViewModel() {

    val userRepository: UserRepository by UserRepositoryProvider.lazyInstance()
    private val projectRepository: ProjectRepository by ProjectRepositoryProvider.lazyInstance()
    val commonRepository: CommonRepository by CommonRepositoryProvider.lazyInstance()

    val userInfo = MutableLiveData<MineUserInfoData>()

    /**
     * Set to false when the upload returns no id or editUser reports failure, and to true only
     * when both steps succeed.
     */
    var avatarUpdated = MutableLiveData<Boolean>()

    val audit = MutableLiveData<Boolean>()
    val afterSales = MutableLiveData<Boolean>()
    val messagePoint = MutableLiveData<Boolean>()
    val version = MutableLiveData<Boolean>()

    fun editAvatar(file: File) {
        handle {
            TraceLog.logCoroutine("start ...")
            // 1.上传图片，取返回内容里的 Id
            val editResult = withContext(Dispatchers.IO) {
                TraceLog.logCoroutine("1.上传头像...")
                // A failed upload is caught and turned into a null id, which yields false instead
                // of aborting; editUser below has no such wrapper.
                val id: String? = tryCatchApiAndBusinessException {
                    commonRepository.uploadFile(AppPrefs.token, file) }
                TraceLog.logCoroutine("上传头像完成 ！ id = $id")
                if (id.isNullOrEmpty()) false
                else {
                    // 2.用返回的 Id 修改用户头像
                    TraceLog.logCoroutine("2.修改头像 ！ id = $id")
                    val result = userRepository.editUser(AppPrefs.token, avatar = id)
                    if (result) {
                        // The saved info is patched only if a copy already exists; otherwise only
                        // the event reports the new avatar.
                        mineUserInfoDataFromSp()?.let { userInfo ->
                            userInfo.avatar = id
                            saveMineUserInfoDataFromSp(userInfo)
                        }
                        // Posted only after the server accepts the edit, carrying the uploaded
                        // file's id.
                        EventBus.post(EditPicEvent(id))
                    }
                    result
                }
            }
            // Assigned after withContext returns, back on the coroutine's original context.
            avatarUpdated.value = editResult
        }
    }

    fun loadUserInfo() {
        handle(loading = false) {
            // runCatching turns any failure into null so the stored copy is used below; a non-null
            // server result is saved before it is returned.
            val mineUserInfoData = runCatching { withContext(Dispatchers.IO) {
                userRepository.getMineUserInfo(AppPrefs.token).apply {
                    this?.let { saveMineUserInfoDataFromSp(it) }
                }
            } }.getOrNull()
            // If both the server result and the stored copy are null, observers receive null.
            userInfo.value = mineUserInfoData ?: mineUserInfoDataFromSp()
        }
    }

    fun notices() {
        handle(loading = false) {
            // Waits one second before requesting the flags.
            delay(1000)
            val result = withContext(Dispatchers.IO) {
                val type = if (AppPrefs.isAdmin) UserType.Admin else UserType.User
                userRepository.getTips(AppPrefs.token, type = type.value)
            }
            // A null result leaves all four flags at their previous values.
            result?.let {
                audit.value = it.audit
                afterSales.value = it.afterSales
                messagePoint.value = it.message
                version.value = it.version
            }
        }
    }

}
