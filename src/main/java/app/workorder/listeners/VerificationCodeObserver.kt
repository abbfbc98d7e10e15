/*
 * Drives the get-verification-code button from an integer state. State 1 disables it and greys its
 * text; state 3 re-enables it, turns it blue and restores its label. Null and every other value
 * leave the button as it is.
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.util.getColor2
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity
import com.luck.picture.lib.R

class VerificationCodeObserver(val activity: InstallAddDeviceActivity) : Observer<Int?> {
    override fun onChanged(integer: Int?) {
       if (integer == 1) {
            activity.findViewById<TextView>(ViewIds.tv_get_verification_code).isEnabled = false
            activity.findViewById<TextView>(ViewIds.tv_get_verification_code)
                .setTextColor(getColor2(com.pelralia.siter.manager.R.color.text_CCCCCC))
        } else if (integer == 3) {
            activity.findViewById<TextView>(ViewIds.tv_get_verification_code).isEnabled = true
            activity.findViewById<TextView>(ViewIds.tv_get_verification_code)
                .setTextColor(getColor2(R.color.blue))
            activity.findViewById<TextView>(ViewIds.tv_get_verification_code).text =
                activity.getString(com.pelralia.siter.manager.R.string.get_verification_code)
        }
    }

}
