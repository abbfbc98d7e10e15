/*
 * Turns the reset outcome into a user message. On success it finishes the host activity and then
 * reports edit_success through logInt.
 */
package app.ui.fragments.login.listeners

import androidx.lifecycle.Observer
import app.common.util.logInt
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.login.ForgetPasswordResetFragment

class ResetResultObserver(private val fragment: ForgetPasswordResetFragment) : Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        val message = if (success) {
            // 重置成功
            fragment.activity!!.finish()
            R.string.edit_success
        } else {
            // A failure leaves the activity running and reports edit_fail.
            R.string.edit_fail
        }
        logInt(message)
    }
}
