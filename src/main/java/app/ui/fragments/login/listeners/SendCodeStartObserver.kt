/*
 * Moves the flow to the second step when the value is true. Otherwise it reports send_fail and
 * stays on the current step.
 */
package app.ui.fragments.login.listeners

import androidx.lifecycle.Observer
import app.common.util.logInt
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.login.ForgetPasswordSmsCodeFragment

class SendCodeStartObserver(private val fragment: ForgetPasswordSmsCodeFragment) : Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        if (success) {
            // If viewModel is null, a true value does nothing and shows no message.
            fragment.viewModel?.goToStepTwo()
        } else {
            logInt(R.string.send_fail)
        }
    }
}
