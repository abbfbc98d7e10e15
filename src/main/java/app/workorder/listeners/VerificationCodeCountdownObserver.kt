/*
 * Shows each countdown value from the view model on the get verification code label with an "s"
 * suffix, so 59 becomes "59s".
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity

class VerificationCodeCountdownObserver(val installAddDeviceActivity: InstallAddDeviceActivity) :
    Observer<Int> {
    override fun onChanged(integer: Int?) {
        installAddDeviceActivity.findViewById<TextView>(ViewIds.tv_get_verification_code)
            .text = "${integer}s"
    }
}
