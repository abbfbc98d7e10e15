/*
 * Checks account, phone number and verification code in that order. Once all three are non-empty,
 * it asks the view model to check the SMS code with them.
 */
package app.ui.fragments.login.listeners

import android.view.View
import android.widget.EditText
import app.common.util.logInt
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.login.ForgetPasswordSmsCodeFragment

class VerifyCodeClickListener(private val fragment: ForgetPasswordSmsCodeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when {
            // The when stops at the first empty field. For example, with the account filled but
            // phone and code empty, only phone_is_empty is reported.
            fragment.view!!.findViewById<EditText>(R.id.edit_account).text.toString().isEmpty() -> {
                logInt(R.string.account_is_empty)
            }
            fragment.view!!.findViewById<EditText>(R.id.edit_phone_number).text.toString().isEmpty() -> {
                logInt(R.string.phone_is_empty)
            }
            fragment.view!!.findViewById<EditText>(R.id.edit_verification_code).text.toString().isEmpty() -> {
                logInt(R.string.please_input_verification_code)
            }
            else -> {
                // Each field is read again here rather than reused from the checks. They are
                // passed as phone, code, account, and a null viewModel skips the call.
                fragment.viewModel?.let { viewModel ->
                    viewModel.checkSmsCode(
                        fragment.view!!.findViewById<EditText>(R.id.edit_phone_number).text.toString(),
                        fragment.view!!.findViewById<EditText>(R.id.edit_verification_code).text.toString(),
                        fragment.view!!.findViewById<EditText>(R.id.edit_account).text.toString()
                    )
                }
            }
        }
    }
}
