/*
 * The login screen. initView sets up the fields, the login button, the forgot-password link and
 * the clickable agreement text. The button is enabled only while validateInput passes, and
 * validateInput is re-run silently after every edit to either field. validateInput can also run
 * with toasts on, which reports the first failing rule. startObserve connects the view model's
 * loginResult to LoginResultObserver, which receives this activity.
 */
package com.pelralia.siter.manager.ui.activitys.login

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.pelralia.siter.manager.R
import app.resources.ViewIds
import app.ui.activity.helper.LoginClickListener
import app.ui.activity.helper.LoginForgetPasswordListener
import app.ui.activity.helper.LoginResultObserver
import app.ui.activity.helper.NoOpClickListener
import app.ui.activity.helper.PrivacyPolicySpan
import app.ui.activity.helper.UserAgreementSpan
import com.pelralia.siter.manager.ui.activitys.AbstractActivity
import app.common.util.addTextWatcher
import app.common.util.filterPassword
import app.common.util.sizeSpanForEnglish
import app.common.util.toast

//登录界面
class LoginActivity : AbstractActivity<LoginViewModel>() {
    override fun providerVMClass(): Class<LoginViewModel>?  = LoginViewModel::class.java

    override fun getBarColorId() = R.color.colorWhite

    override fun getLayoutResId(): Int  = R.layout.activity_login

    override fun initView() {
        //设置默认
        findViewById<AppCompatCheckBox>(ViewIds.checkBox).isChecked = false
        findViewById<EditText>(ViewIds.password).filterPassword()
        findViewById<Button>(ViewIds.login).setOnClickListener(LoginClickListener(this))
        // Both fields are watched because an edit to either one can make the input valid or
        // invalid.
        findViewById<EditText>(ViewIds.account).addTextWatcher { afterChanged { updateLoginButton() } }
        findViewById<EditText>(ViewIds.password).addTextWatcher { afterChanged { updateLoginButton() } }
        //设置账号密码输入框的提示字号
        val account = getString(R.string.please_input_account)
        val password = getString(R.string.please_input_password)
        findViewById<EditText>(ViewIds.account).hint = sizeSpanForEnglish(this, account, 12)
        findViewById<EditText>(ViewIds.password).hint = sizeSpanForEnglish(this, password, 12)
        findViewById<ImageView>(ViewIds.logo).setOnClickListener(NoOpClickListener.INSTANCE)
        findViewById<TextView>(ViewIds.tv_forgot_password).setOnClickListener(LoginForgetPasswordListener(this))
        // This is called once before any typing, so the button's enabled state already matches the
        // starting field contents.
        updateLoginButton()
        //设置协议分段样式
        val tvPleaseConfirm = findViewById<TextView>(ViewIds.tv_please_comfirm)
        val spa1 = getString(R.string.please_confirm)
        val spa2 = getString(R.string.siterwell_user_agreement)
        val spa3 = getString(R.string.point)
        val spa4 = getString(R.string.siterwell_privacy)
        // The four strings are joined with no separators, so each span's offsets below are running
        // sums of the lengths of the earlier parts.
        val sp = SpannableString("$spa1$spa2$spa3$spa4")
        // The user agreement span covers exactly spa2. For example, if spa1 has 5 chars and spa2
        // has 8, it covers offsets 5 to 13. EXCLUSIVE_INCLUSIVE means text inserted at the span's
        // end would join it.
        sp.setSpan(UserAgreementSpan(this), spa1.length, spa1.length + spa2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // The privacy span starts after spa3, so the separator between the two links stays
        // unclickable.
        sp.setSpan(PrivacyPolicySpan(this), spa1.length + spa2.length + spa3.length, spa1.length + spa2.length + spa3.length + spa4.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        //点击响应事件必须调用
        tvPleaseConfirm.movementMethod = LinkMovementMethod.getInstance()
        //是否打开超文本的背景色 设置成透明
        tvPleaseConfirm.highlightColor = this.getColor(android.R.color.transparent)
        tvPleaseConfirm.text = sp
    }

    /**
     * The rules are checked in order and the first failure returns false. It shows a toast for
     * that failure only when showToast is true.
     */
    fun validateInput(showToast: Boolean = true): Boolean {
        if (findViewById<EditText>(ViewIds.account).text.toString().isEmpty()) {
            if (showToast) R.string.please_input_account.toast()
            return false
        }
        if (findViewById<EditText>(ViewIds.password).text.toString().isEmpty()) {
            if (showToast) R.string.please_input_password.toast()
            return false
        }
        // A password of 1 to 5 characters fails here. It shows the same please_input_password
        // message as an empty password.
        if (findViewById<EditText>(ViewIds.password).text.length < 6) {
            if (showToast) R.string.please_input_password.toast()
            return false
        }
        return true
    }

    fun updateLoginButton() {
        // This passes false so that re-checking on every keystroke never shows toasts.
        findViewById<Button>(ViewIds.login).isEnabled = validateInput(false)
    }

    override fun startObserve() {
        super.startObserve()
        // The activity is the lifecycle owner, so results reach the observer only while the screen
        // is active.
        mViewModel.loginResult.observe(this, LoginResultObserver(this))
    }
}
