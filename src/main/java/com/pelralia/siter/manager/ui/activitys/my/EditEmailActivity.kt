/*
 * Lets the user change an email address that is confirmed by a verification code. Launcher.start
 * passes the current address under "_EMAIL" and starts this screen for a result. initView loads
 * the address into the email field and attaches watchers that keep both buttons' enabled states in
 * step with the fields. Clicks go to listener objects built with this activity. startObserve
 * registers observers, also built with this activity, on the EditViewModel's countdown,
 * countState, emailCodeSent and editResult.
 */
package com.pelralia.siter.manager.ui.activitys.my

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import app.resources.ViewIds.et_code
import app.resources.ViewIds.et_email
import app.resources.ViewIds.title_toolbar
import app.resources.ViewIds.tv_commit
import app.resources.ViewIds.tv_get_verification_code
import app.my.listeners.EditEmailBindClickListener
import app.my.listeners.EditEmailCountdownObserver
import app.my.listeners.EditEmailCountdownStateObserver
import app.my.listeners.EditEmailResultObserver
import app.my.listeners.EditEmailSendCodeClickListener
import app.my.listeners.EditEmailSendResultObserver
import app.common.util.addTextWatcher
import app.common.util.sizeSpanForEnglish

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.AbstractActivity

class EditEmailActivity: AbstractActivity<EditViewModel>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_edit_email
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(title_toolbar).text = getString(R.string.email)

        // A missing extra or null intent gives an empty field rather than a crash.
        val email = intent?.getStringExtra("_EMAIL") ?: ""
        // The text is set before the watcher is attached, so the initial address does not change
        // either button's enabled state; that happens only on the first edit.
        findViewById<EditText>(et_email).setText(email)
        findViewById<EditText>(et_email).addTextWatcher {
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

        findViewById<EditText>(et_code).hint = sizeSpanForEnglish(this, getString(R.string.please_input_verification_code), 10)
        findViewById<Button>(tv_commit).setOnClickListener(EditEmailBindClickListener(this))
        findViewById<TextView>(tv_get_verification_code).setOnClickListener(EditEmailSendCodeClickListener(this))
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.countdown.observe(this, EditEmailCountdownObserver(this))
        mViewModel.countState.observe(this, EditEmailCountdownStateObserver(this))
        mViewModel.emailCodeSent.observe(this, EditEmailSendResultObserver(this))
        mViewModel.editResult.observe(this, EditEmailResultObserver(this))
    }

    override fun providerVMClass(): Class<EditViewModel> {
        return EditViewModel::class.java
    }

    private fun updateCommitButton() {
        findViewById<Button>(tv_commit).isEnabled = findViewById<EditText>(et_email).text.isNotEmpty() && findViewById<EditText>(et_code).text.isNotEmpty()
    }

    private fun updateVerificationButton() {
        // Any non-empty text enables a code request; no address format is checked here.
        findViewById<TextView>(tv_get_verification_code).isEnabled = findViewById<EditText>(et_email).text.isNotEmpty()
    }

    companion object Launcher {

        /**
         * code comes back as the request code in the caller's onActivityResult; the "_EMAIL" key
         * must match the one initView reads.
         */
        fun start(activity: Activity, code: Int, email: String) {
            val intent = Intent()
            intent.putExtra("_EMAIL", email)
            intent.setClass(activity, EditEmailActivity::class.java)
            activity.startActivityForResult(intent, code)
        }
    }
}
