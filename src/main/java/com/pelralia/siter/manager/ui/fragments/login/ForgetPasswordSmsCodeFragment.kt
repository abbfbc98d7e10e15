/*
 * Code-entry step of the forget-password flow, covering the phone number or email field and the
 * verification code field. It shares ForgetPasswordViewModel with the host activity. Text watchers
 * on both fields re-run updateSubmitButton, and the phone field's watcher also re-runs
 * updateCodeButton with the view model's current countdownState. startObserve connects
 * `countdown`, `countdownState`, `smsSent` and `smsCodeChecked` to observers that receive this
 * fragment. The button state is driven both by these observers and by typing.
 */
package com.pelralia.siter.manager.ui.fragments.login

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.common.util.addTextWatcher
import app.common.util.getColor2
import app.common.util.sizeSpanForEnglish
import app.resources.ViewIds
import app.ui.fragments.login.listeners.CountdownObserver
import app.ui.fragments.login.listeners.SendCodeClickListener
import app.ui.fragments.login.listeners.SendCodeResultObserver
import app.ui.fragments.login.listeners.SendCodeStartObserver
import app.ui.fragments.login.listeners.SmsCodeObserver
import app.ui.fragments.login.listeners.SmsSubmitClickListener
import app.ui.fragments.login.listeners.VerifyCodeClickListener
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.login.ForgetPasswordViewModel
import com.pelralia.siter.manager.ui.fragments.AbstractFragment

class ForgetPasswordSmsCodeFragment : AbstractFragment<ForgetPasswordViewModel>() {

    companion object

    var viewModel: ForgetPasswordViewModel? = null
        private set

    override fun getLayoutResId(): Int {
        return R.layout.fragment_verification_code
    }

    override fun providerVMClass(): Class<ForgetPasswordViewModel> {
        return ForgetPasswordViewModel::class.java
    }

    override fun initView() {
        // activity!! throws if detached; this must run before startObserve's ?. chain can observe
        // anything.
        viewModel = ViewModelProviders.of(activity!!).get(ForgetPasswordViewModel::class.java)

        val delete = requireView().findViewById<ImageView>(ViewIds.iv_delete)
        delete.visibility = View.INVISIBLE

        // Sets the submit button from the fields' current text before any typing happens.
        updateSubmitButton()

        // Applies the stored countdown state at once; a null value falls to the else branch, which
        // enables the code button only if the phone field has text.
        updateCodeButton(viewModel?.countdownState?.value)

        val phoneNumber = requireView().findViewById<EditText>(ViewIds.edit_phone_number)
        phoneNumber.addTextWatcher {
            afterChanged {
                val delete = requireView().findViewById<ImageView>(ViewIds.iv_delete)
                delete.visibility = if (it.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                // The phone field's content decides whether the code button may be enabled in
                // states 3 and else, so it is recomputed on each change.
                updateCodeButton(viewModel?.countdownState?.value)
                updateSubmitButton()
            }
        }

        val verificationCode = requireView().findViewById<EditText>(ViewIds.edit_verification_code)
        verificationCode.addTextWatcher {
            afterChanged {
                // Only the submit button depends on the code field.
                updateSubmitButton()
            }
        }

        val clearPhoneNumber = requireView().findViewById<ImageView>(ViewIds.iv_delete)
        clearPhoneNumber.setOnClickListener(SmsSubmitClickListener(this))

        val code = requireView().findViewById<TextView>(ViewIds.tv_get_verification_code)
        code.setOnClickListener(SendCodeClickListener(this))

        val set_password = requireView().findViewById<Button>(ViewIds.tv_set_password)
        set_password.setOnClickListener(VerifyCodeClickListener(this))
        val accountHint = getString(R.string.please_input_phone_number_or_email)
        val codeHint = getString(R.string.please_input_verification_code)
        val edit_phone_number = requireView().findViewById<EditText>(ViewIds.edit_phone_number)
        // context!! throws if detached; both hints go through sizeSpanForEnglish with 10.
        edit_phone_number.hint = sizeSpanForEnglish(
            context!!,
            accountHint,
            10
        )
        val edit_verification_code = requireView().findViewById<EditText>(ViewIds.edit_verification_code)
        edit_verification_code.hint = sizeSpanForEnglish(
            context!!,
            codeHint,
            10
        )
    }

    override fun startObserve() {
        super.startObserve()
        // run is skipped entirely while viewModel is null, so none of the four LiveData are
        // observed then.
        viewModel?.run {
            countdown.observe(this@ForgetPasswordSmsCodeFragment, CountdownObserver(this@ForgetPasswordSmsCodeFragment))
            countdownState.observe(this@ForgetPasswordSmsCodeFragment, SmsCodeObserver(this@ForgetPasswordSmsCodeFragment))
            smsSent.observe(this@ForgetPasswordSmsCodeFragment, SendCodeResultObserver(this@ForgetPasswordSmsCodeFragment))
            smsCodeChecked.observe(this@ForgetPasswordSmsCodeFragment, SendCodeStartObserver(this@ForgetPasswordSmsCodeFragment))
        }
    }

    fun updateSubmitButton() {
        val verify = requireView().findViewById<Button>(ViewIds.tv_set_password)
        val phoneNumber = requireView().findViewById<EditText>(ViewIds.edit_phone_number)
        val verificationCode = requireView().findViewById<EditText>(ViewIds.edit_verification_code)
        // Both fields must be non-empty, e.g. phone filled and code "" gives disabled.
        verify.isEnabled = phoneNumber.text.isNotEmpty() && verificationCode.text.isNotEmpty()
    }

    fun updateCodeButton(state: Int?) {
        // States 1 and 2 disable the code button and grey it without touching its text. State 3
        // enables it only when the phone field has text, colours it blue or grey to match, and
        // resets the label. Any other value, including null, behaves like 3 but leaves the text
        // alone. Example: state 3 with an empty phone field gives a disabled, grey button showing
        // the get-code label.
        when (state) {
            1 -> {
                val code = requireView().findViewById<TextView>(ViewIds.tv_get_verification_code)
                code.isEnabled = false
                code.setTextColor(getColor2(R.color.text_CCCCCC))
            }

            2 -> {
                val code = requireView().findViewById<TextView>(ViewIds.tv_get_verification_code)
                code.isEnabled = false
                code.setTextColor(getColor2(R.color.text_CCCCCC))
            }

            3 -> {
                val code = requireView().findViewById<TextView>(ViewIds.tv_get_verification_code)
                val phoneNumber = requireView().findViewById<EditText>(ViewIds.edit_phone_number)
                code.isEnabled = phoneNumber.text.isNotEmpty()
                code.setTextColor(if (phoneNumber.text.isNotEmpty()) getColor2(R.color.blue) else getColor2(R.color.text_CCCCCC))
                // Only state 3 restores the label text; the other branches keep whatever text the
                // button currently shows.
                code.text = getString(R.string.get_verification_code)
            }

            else -> {
                val code = requireView().findViewById<TextView>(ViewIds.tv_get_verification_code)
                val phoneNumber = requireView().findViewById<EditText>(ViewIds.edit_phone_number)
                code.isEnabled = phoneNumber.text.isNotEmpty()
                code.setTextColor(if (phoneNumber.text.isNotEmpty()) getColor2(R.color.blue) else getColor2(R.color.text_CCCCCC))
            }
        }
    }

}
