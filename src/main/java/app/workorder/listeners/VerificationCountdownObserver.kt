/*
 * Shows each emitted countdown value on tv_get_verification_code with an "s" suffix, so an emitted
 * 60 is shown as "60s".
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity

class VerificationCountdownObserver constructor(val activity: InstallAddGatewayActivity):Observer<Int> {


    override fun onChanged(t: Int) {
        activity.findViewById<TextView>(ViewIds.tv_get_verification_code).text = t.toString() + "s"
    }

}
