/*
 * Checks that the account and phone fields are filled, in that order, before asking the fragment's
 * view model to send an SMS code. Only the first missing field is reported.
 */
package app.ui.fragments.login.listeners

import android.view.View
import android.widget.EditText
import app.common.util.logInt
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.login.ForgetPasswordSmsCodeFragment

class SendCodeClickListener(private val fragment: ForgetPasswordSmsCodeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when {
            // The account is checked first, so if both fields are empty the user sees
            // account_is_empty only.
            fragment.view!!.findViewById<EditText>(R.id.edit_account).text.toString().isEmpty() -> {
                logInt(R.string.account_is_empty)
            }
            else -> {
                val isPhoneEmpty = fragment.view!!.findViewById<EditText>(R.id.edit_phone_number).text.toString().isEmpty()
                if (isPhoneEmpty) {
                    logInt(R.string.phone_is_empty)
                } else {
                    // The phone number is passed before the account, and both fields are read
                    // again here. If viewModel is null, the click does nothing.
                    fragment.viewModel?.let { viewModel ->
                        viewModel.sendSmsCode(
                            fragment.view!!.findViewById<EditText>(R.id.edit_phone_number).text.toString(),
                            fragment.view!!.findViewById<EditText>(R.id.edit_account).text.toString()
                        )
                    }
                }
            }
        }
    }
}
