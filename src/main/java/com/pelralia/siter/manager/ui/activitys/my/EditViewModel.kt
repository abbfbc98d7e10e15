/*
 * Changes the signed-in user's nickname, email or phone through UserRepository, sends verification
 * codes, and runs a countdown. Each edit runs inside handle and calls the repository on the IO
 * dispatcher. It then writes the Boolean result to a LiveData on return and, on success, updates
 * the cached user info. Only a nickname change also posts an EditNameEvent. The countdown moves
 * countState through 1, 2 and 3 while countdown falls from total toward zero.
 */
package com.pelralia.siter.manager.ui.activitys.my

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.util.AppPrefs
import app.common.util.EventBus
import app.inject.providers.EntityEProvider
import app.ui.activity.helper.DelayDecrement
import app.viewmodel.handle
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.event.EditNameEvent
import com.pelralia.siter.manager.model.vo.mineUserInfoDataFromSp
import com.pelralia.siter.manager.model.vo.saveMineUserInfoDataFromSp
import com.pelralia.siter.manager.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 修改用户信息 ViewModel
 *
 */
class EditViewModel : AbstractDIViewModel() {

    /**
     * Resolved from the provider on first use, not when the ViewModel is built.
     */
    private val userRepository: UserRepository by EntityEProvider.instance.getLazy()

    /**
     * 操作结果
     */
    val editResult = MutableLiveData<Boolean>()

    /**
     * 倒数计数
     */
    val countdown = MutableLiveData<Int>()

    /**
     * 倒数计数状态
     */
    val countState = MutableLiveData<Int>()

    /**
     * 短信验证码是否发送成功
     */
    val smsCodeSent = MutableLiveData<Boolean>()

    /**
     * 邮箱绑定，验证码是否发送成功
     */
    val emailCodeSent = MutableLiveData<Boolean>()

    /**
     * 修改昵称
     * @param name
     */
    fun editName(name: String) {
        this.handle {
            val isSuccess = withContext(Dispatchers.IO) {
                userRepository.editUser(AppPrefs.getToken(), name = name)
            }
            // editResult is shared by the nickname, email and phone edits, so an observer cannot
            // tell which edit a value reports.
            editResult.value = isSuccess
            if (isSuccess) {
                // When no cached user info exists, the cache update is skipped but the event is
                // still posted.
                mineUserInfoDataFromSp()?.let {
                    it.name = name
                    saveMineUserInfoDataFromSp(it)
                }
                // Posted only on success, after the cache has been saved.
                EventBus.post(EditNameEvent(name))
            }
        }
    }

    /**
     * 发送邮箱绑定的验证码
     * @param email
     */
    fun sendEmailSmsCode(email: String) {
        this.handle {
            val isSuccess = withContext(Dispatchers.IO) {
                // Email and phone codes use the same repository call; only the LiveData that
                // receives the result differs.
                userRepository.sendCodeWithoutAccount(email)
            }
            emailCodeSent.value = isSuccess
        }
    }

    /**
     * 绑定邮箱
     * @param email
     * @param code
     */
    fun editEmail(email: String, code: String) {
        this.handle {
            val isSuccess = withContext(Dispatchers.IO) {
                userRepository.editUser(AppPrefs.getToken(), email = email, code = code)
            }
            editResult.value = isSuccess
            if (isSuccess) {
                mineUserInfoDataFromSp()?.let {
                    it.email = email
                    saveMineUserInfoDataFromSp(it)
                }
            }
        }
    }

    /**
     * 发送手机绑定的验证码
     * @param phone
     */
    fun sendSmsCode(phone: String) {
        this.handle {
            val isSuccess = withContext(Dispatchers.IO) {
                userRepository.sendCodeWithoutAccount(phone)
            }
            smsCodeSent.value = isSuccess
        }
    }

    /**
     * 绑定手机
     * @param phone
     * @param code
     */
    fun editPhone(phone: String, code: String) {
        this.handle {
            val isSuccess = withContext(Dispatchers.IO) {
                userRepository.editUser(AppPrefs.getToken(), phone = phone, code = code)
            }
            editResult.value = isSuccess
            if (isSuccess) {
                mineUserInfoDataFromSp()?.let {
                    it.phone = phone
                    saveMineUserInfoDataFromSp(it)
                }
            }
        }
    }

    /**
     * 开启倒数
     * @param total 倒数的秒数
     */
    fun startCount(total: Int) {
        // State 1 and the starting value are set at once, before the coroutine runs; state 2 marks
        // the loop running.
        countState.value = 1
        countdown.value = total
        viewModelScope.launch {
            countState.value = 2

            withContext(Dispatchers.IO) {
                var currentLimit = total
                // Each pass replaces currentLimit with what DelayDecrement returns, and the loop
                // ends once it is zero or below. With total 0 the loop is skipped, so countState
                // goes to 2 and then 3 at once.
                while (currentLimit > 0) {
                    currentLimit = DelayDecrement.decrementAfterDelay(currentLimit)
                    countdown.postValue(currentLimit) // 1.LiveData.setValue 只能在 Main线程中调用, 2.LiveData.postValue 方式不存在此约束
                }
            }

            // Back on the main thread after the loop; cancelling viewModelScope when the ViewModel
            // is cleared stops the coroutine before it reaches 3.
            countState.value = 3
        }
    }
}
