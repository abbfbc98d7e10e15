/*
 * Reacts to the SMS send outcome. Success starts a countdown of 60 on the view model and reports
 * send_success. Failure reports send_fail.
 */
package app.ui.fragments.login.listeners

import androidx.lifecycle.Observer
import app.common.util.logInt
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.login.ForgetPasswordSmsCodeFragment

class SendCodeResultObserver(private val fragment: ForgetPasswordSmsCodeFragment) : Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        val message = if (success) {
            // The countdown starts only if viewModel is non-null, but the success message is
            // reported either way.
            fragment.viewModel?.startCountdown(60)
            R.string.send_success
        } else {
            R.string.send_fail
        }
        logInt(message)
    }
}
