/*
 * Gathers the SMS screen's text fields and hands them to the view model's saveInputs. Unlike the
 * other click listeners here, it makes no empty-field checks first.
 */
package app.ui.fragments.login.listeners

import android.view.View
import android.widget.EditText
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.login.ForgetPasswordSmsCodeFragment

class SmsSubmitClickListener(private val fragment: ForgetPasswordSmsCodeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.view!!.findViewById<EditText>(R.id.edit_phone_number).setText("")
        fragment.viewModel?.let { viewModel ->
            val phoneNumber = fragment.view!!.findViewById<EditText>(R.id.edit_phone_number).text.toString()
            // No field is checked for emptiness, so empty strings are passed as they are.
            val verificationCode = fragment.view!!.findViewById<EditText>(R.id.edit_verification_code).text.toString()
            val account = fragment.view!!.findViewById<EditText>(R.id.edit_account).text.toString()
            // The argument order is phone number, verification code, account. If viewModel is
            // null, nothing is saved.
            viewModel.saveInputs(phoneNumber, verificationCode, account)
        }
    }
}
