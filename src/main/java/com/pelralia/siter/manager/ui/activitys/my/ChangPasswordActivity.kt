/*
 * Shows a change-password screen with three password fields and a change button that stays enabled
 * only while all three fields are non-empty. initView sets the toolbar title and the field hints,
 * attaches ChangePasswordClickListener to the button and adds a text watcher to each field. Every
 * edit reruns the emptiness check without messages. startObserve connects the view model's
 * editResult to ChangePasswordResultObserver, so the outcome of a request is handled there. The
 * view model class comes from providerVMClass and the layout from getLayoutResId.
 */
package com.pelralia.siter.manager.ui.activitys.my

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.pelralia.siter.manager.R
import app.resources.ViewIds
import app.my.listeners.ChangePasswordClickListener
import app.my.listeners.ChangePasswordResultObserver
import com.pelralia.siter.manager.ui.activitys.AbstractActivity
import app.common.util.addTextWatcher
import app.common.util.logInt
import app.common.util.sizeSpanForEnglish

class ChangPasswordActivity : AbstractActivity<ChangPasswordActivityViewModel>() {
    companion object {
        /**
         * Opens this screen from the given activity with an explicit intent that carries no
         * extras.
         */
        fun start(activity: Activity) {
            val intent = Intent().apply {
                setClass(activity, ChangPasswordActivity::class.java)
            }
            activity.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(ViewIds.title_toolbar).text = getString(R.string.change_password)
        val old = findViewById<EditText>(ViewIds.edit_old_password)
        val new = findViewById<EditText>(ViewIds.edit_new_password)
        val commitNew = findViewById<EditText>(ViewIds.edit_commit_new_password)
        old.hint = sizeSpanForEnglish(this,
            this.getString(R.string.old_password),
            9
        )
        new.hint = sizeSpanForEnglish(this,
            this.getString(R.string.new_password),
            9
        )
        commitNew.hint = sizeSpanForEnglish(this,
            this.getString(R.string.commit_new_password),
            9
        )
        findViewById<TextView>(ViewIds.tv_change).setOnClickListener(ChangePasswordClickListener(this))
        old.addTextWatcher { afterChanged { onInputChanged() } }
        new.addTextWatcher { afterChanged { onInputChanged() } }
        commitNew.addTextWatcher { afterChanged { onInputChanged() } }
        // Runs the check once before any typing, so the button starts disabled while the fields
        // are still empty.
        onInputChanged()
    }

    override fun providerVMClass(): Class<ChangPasswordActivityViewModel> {
        return ChangPasswordActivityViewModel::class.java
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.editResult.observe(this, ChangePasswordResultObserver(this))
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_change_password
    }


    private fun onInputChanged() {
        // Passing showToast as false keeps this check silent on every keystroke.
        val canSubmit = validateInputs(showToast = false)
        findViewById<TextView>(ViewIds.tv_change).isEnabled = canSubmit
    }

    /**
     * Checks the old, new and confirm fields in that order and returns false at the first empty
     * one. When showToast is true, that field triggers a single logInt call with the same
     * please_input_password resource. Only emptiness is tested, and this function is public while
     * onInputChanged is private.
     */
    fun validateInputs(showToast: Boolean): Boolean {
        val old = findViewById<EditText>(ViewIds.edit_old_password)
        if (old.text.toString().isEmpty()) {
            if (showToast) {
                logInt(R.string.please_input_password)
            }
            return false
        }
        val new = findViewById<EditText>(ViewIds.edit_new_password)
        if (new.text.toString().isEmpty()) {
            if (showToast) {
                logInt(R.string.please_input_password)
            }
            return false
        }
        val commitNew = findViewById<EditText>(ViewIds.edit_commit_new_password)
        if (commitNew.text.toString().isEmpty()) {
            if (showToast) {
                logInt(R.string.please_input_password)
            }
            return false
        }
        return true
    }
}
