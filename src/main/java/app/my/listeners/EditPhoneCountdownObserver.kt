/*
 * Shows each countdown value on the get-code TextView with an "s" suffix, so 9 becomes "9s" and
 * null becomes "nulls".
 */
package app.my.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.my.EditPhoneActivity

class EditPhoneCountdownObserver(val activity: EditPhoneActivity) : Observer<Int?> {

    override fun onChanged(integer: Int?) {
        activity.findViewById<TextView>(ViewIds.tv_get_verification_code).text = "${integer}s"
    }
}
