/*
 * Lets the user change a phone number that is confirmed by a verification code, in the same flow
 * as the email screen but keyed on "_PHONE". Launcher.start passes the current number and starts
 * this screen for a result. initView fills the phone field and attaches watchers, so the code
 * button follows the number's length and the commit button follows both fields. Clicks go to
 * listener objects built with this activity. startObserve registers observers on the
 * EditViewModel's countdown, countState, smsCodeSent and editResult.
 */
package com.pelralia.siter.manager.ui.activitys.my

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import app.resources.ViewIds.et_code
import app.resources.ViewIds.et_phone
import app.resources.ViewIds.title_toolbar
import app.resources.ViewIds.tv_commit
import app.resources.ViewIds.tv_get_verification_code
import app.my.listeners.EditPhoneBindClickListener
import app.my.listeners.EditPhoneCountdownObserver
import app.my.listeners.EditPhoneCountdownStateObserver
import app.my.listeners.EditPhoneSaveObserver
import app.my.listeners.EditPhoneSendCodeClickListener
import app.my.listeners.EditPhoneSendResultObserver
import app.common.util.addTextWatcher
import app.common.util.sizeSpanForEnglish

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.AbstractActivity

class EditPhoneActivity: AbstractActivity<EditViewModel>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_edit_phone
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(title_toolbar).text = getString(R.string.phone)

        // Falls back to an empty field when no number was passed or the intent is null.
        val phone = intent?.getStringExtra("_PHONE") ?: ""
        // The number is set before the watcher is attached, so a prefilled number does not update
        // either button's enabled state until the field is edited.
        findViewById<EditText>(et_phone).setText(phone)
        findViewById<EditText>(et_phone).addTextWatcher {
            afterChanged {
                updateVerificationButton()
                updateCommitButton()
            }
        }
        findViewById<EditText>(et_code).addTextWatcher {
            afterChanged {
                updateCommitButton()
            }
        }

        val hint = getString(R.string.please_input_verification_code)
        // The hint goes through sizeSpanForEnglish instead of being set as plain text, the same as
        // on the email screen.
        findViewById<EditText>(et_code).hint = sizeSpanForEnglish(this, hint, 10)
        findViewById<Button>(tv_commit).setOnClickListener(EditPhoneBindClickListener(this))
        findViewById<TextView>(tv_get_verification_code).setOnClickListener(EditPhoneSendCodeClickListener(this))
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.countdown.observe(this, EditPhoneCountdownObserver(this))
        mViewModel.countState.observe(this, EditPhoneCountdownStateObserver(this))
        mViewModel.smsCodeSent.observe(this, EditPhoneSendResultObserver(this))
        mViewModel.editResult.observe(this, EditPhoneSaveObserver(this))
    }

    override fun providerVMClass(): Class<EditViewModel> {
        return EditViewModel::class.java
    }

    private fun updateCommitButton() {
        // Commit needs only both fields to be non-empty, not the 11-character length, so "123"
        // plus any code enables it.
        findViewById<Button>(tv_commit).isEnabled = findViewById<EditText>(et_phone).text.isNotEmpty() && findViewById<EditText>(et_code).text.isNotEmpty()
    }

    // A code can only be requested once the number has all 11 digits
    private fun updateVerificationButton() {
        // This counts the characters of the raw text, so "138 0000 000" with spaces (12
        // characters) stays disabled, and so do 10 or 12 digits.
        findViewById<TextView>(tv_get_verification_code).isEnabled = findViewById<EditText>(et_phone).text.toString().length == 11
    }

    companion object Launcher {

        /**
         * code returns as the request code to the caller's onActivityResult; the "_PHONE" key must
         * match the one initView reads.
         */
        fun start(activity: Activity, code: Int, phone: String) {
            val intent = Intent()
            intent.putExtra("_PHONE", phone)
            intent.setClass(activity, EditPhoneActivity::class.java)
            activity.startActivityForResult(intent, code)
        }
    }
}
