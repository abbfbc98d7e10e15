/*
 * Maps an integer state from the verification-code flow onto the get-code button. State 1 disables
 * it and greys it out. State 3 re-enables it, turns it blue and restores its original label.
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.util.getColor2
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity
import com.luck.picture.lib.R as PictureR

class VerificationCodeColorObserver(val activity: InstallAddGatewayActivity): Observer<Int> {
    /**
     * Any other value, including null, leaves the button's enabled state, colour and text
     * unchanged.
     */
    override fun onChanged(state: Int?) {
        when (state) {
            1 -> {
                activity.findViewById<TextView>(R.id.tv_get_verification_code).isEnabled = false
                activity.findViewById<TextView>(R.id.tv_get_verification_code).setTextColor(getColor2(R.color.text_CCCCCC))
            }
            3 -> {
                activity.findViewById<TextView>(R.id.tv_get_verification_code).isEnabled = true
                // The blue colour comes from the picture library's resources, imported as
                // PictureR, not from the app's own R.
                activity.findViewById<TextView>(R.id.tv_get_verification_code).setTextColor(getColor2(PictureR.color.blue))
                activity.findViewById<TextView>(R.id.tv_get_verification_code).text =
                    activity.getString(R.string.get_verification_code)
            }
        }
    }
}
