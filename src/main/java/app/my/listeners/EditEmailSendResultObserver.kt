/*
 * Handles the result of sending a code. Success starts the view model's count at 60 and reports
 * send_success; failure reports send_fail and starts no count.
 */
package app.my.listeners

import androidx.lifecycle.Observer
import app.common.util.logInt
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.my.EditEmailActivity

class EditEmailSendResultObserver(val activity: EditEmailActivity) : Observer<Boolean> {
    override fun onChanged(success: Boolean) {

        if (success) {
            activity.mViewModel.startCount(60)
            R.string.send_success.logInt()
        } else R.string.send_fail.logInt()
    }
}
