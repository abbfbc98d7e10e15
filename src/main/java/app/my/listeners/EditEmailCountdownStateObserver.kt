/*
 * Switches the get-code TextView of EditEmailActivity between its disabled and enabled looks as
 * the countdown state changes. Any state other than 1 or 3, including null, leaves the view as it
 * is.
 */
package app.my.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.util.getColor2
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.my.EditEmailActivity
import com.luck.picture.lib.R

class EditEmailCountdownStateObserver(val activity: EditEmailActivity) : Observer<Int?> {

    override fun onChanged(integer: Int?) {
        when (integer) {
            // 1: counting down, disable the button
            1 -> {
                activity.findViewById<TextView>(ViewIds.tv_get_verification_code).isEnabled = false
                // This grey comes from the app's own resources. It is written with the full
                // package because the bare R in this file is the imported library R, which
                // supplies the blue below.
                activity.findViewById<TextView>(ViewIds.tv_get_verification_code)
                    .setTextColor(getColor2(com.pelralia.siter.manager.R.color.text_CCCCCC))
            }
            // 3: countdown over, enable the button again
            3 -> {
                activity.findViewById<TextView>(ViewIds.tv_get_verification_code).isEnabled = true
                activity.findViewById<TextView>(ViewIds.tv_get_verification_code)
                    .setTextColor(getColor2(R.color.blue))
                // The label has to be restored here because EditEmailCountdownObserver writes
                // seconds text into this same view.
                activity.findViewById<TextView>(ViewIds.tv_get_verification_code).text =
                        activity.getString(com.pelralia.siter.manager.R.string.get_verification_code)
            }
        }
    }
}
