/*
 * Runs a forgotten-password flow in three calls: send a code, check it, then reset the password.
 * Each call runs its repository call on the IO dispatcher and publishes the Boolean result to its
 * own LiveData. checkSmsCode stores the phone, code and user that changePassword later reads, so a
 * check must come before the reset. A separate countdown publishes the remaining value and its
 * phase.
 */
package com.pelralia.siter.manager.ui.activitys.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.inject.providers.EntityEProvider
import app.ui.activity.helper.DelayDecrement
import app.viewmodel.ViewModelActions
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForgetPasswordViewModel : AbstractDIViewModel() {

    /**
     * Resolved through EntityEProvider on first access, not at construction.
     */
    val repository: UserRepository by EntityEProvider.instance.getLazy<UserRepository>()

    val step = MutableLiveData<Int>()
    val countdown = MutableLiveData<Int>()
    val smsSent = MutableLiveData<Boolean>()
    val smsCodeChecked = MutableLiveData<Boolean>()
    val passwordChanged = MutableLiveData<Boolean>()

    val phone = MutableLiveData<String>()
    val smsCode = MutableLiveData<String>()
    val user = MutableLiveData<String>()

    /** 1 before start, 2 while counting, 3 when finished */
    val countdownState = MutableLiveData<Int>()

    /**
     * The first countdown value and state 1 are set at once; state 2 comes only when the launched
     * coroutine starts.
     */
    fun startCountdown(duration: Int) {
        countdownState.value = 1
        countdown.value = duration
        viewModelScope.launch {
            countdownState.value = 2
            withContext(Dispatchers.IO) {
                var count = duration
                // If duration is zero or negative, the loop is skipped and the state goes straight
                // to 3.
                if (count > 0) {
                    do {
                        count = DelayDecrement.decrementAfterDelay(count)
                        // postValue is used because this loop runs off the main thread.
                        countdown.postValue(count)
                    } while (count > 0)
                }
            }
            // This line runs back on the main dispatcher after withContext, so setting value
            // directly is allowed here.
            countdownState.value = 3
        }
    }

    fun changePassword(password: String) {
        ViewModelActions.handle(this) {
            withContext(Dispatchers.IO) {
                // If saveInputs never ran, the stored fields are null and are sent as empty
                // strings.
                repository.resetPassword(
                    phone.value.orEmpty(),
                    smsCode.value.orEmpty(),
                    password,
                    user.value.orEmpty()
                )
            }.let {
                passwordChanged.value = it
            }
        }
    }

    fun sendSmsCode(phoneOrEmail: String, user: String) {
        ViewModelActions.handle(this) {
            withContext(Dispatchers.IO) {
                repository.sendCode(phoneOrEmail, user)
            }.let {
                smsSent.value = it
            }
        }
    }

    fun checkSmsCode(phoneOrEmail: String, code: String, user: String) {
        ViewModelActions.handle(this) {
            // The inputs are saved before the check, so they stay stored even when the code is
            // rejected.
            saveInputs(phoneOrEmail, code, user)
            withContext(Dispatchers.IO) {
                repository.checkCode(phoneOrEmail, code)
            }.let {
                smsCodeChecked.value = it
            }
        }
    }

    fun saveInputs(phone: String, smsCode: String, user: String) {
        this.phone.value = phone
        this.smsCode.value = smsCode
        this.user.value = user
    }

    fun goToStepTwo() {
        step.value = 2
    }

    fun goToStepOne() {
        step.value = 1
    }

    companion object

}
