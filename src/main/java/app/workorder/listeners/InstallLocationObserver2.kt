/*
 * Copies each emitted LocationInfo into InstallAddGatewayActivity: the address label and the
 * activity's latitude and longitude fields.
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity
import location.LocationInfo

class InstallLocationObserver2 constructor(val activity: InstallAddGatewayActivity):Observer<LocationInfo> {

    override fun onChanged(t: LocationInfo) {

        t.run {
            // No location fix: fall back to a default position.
            if (lat == 0.0 && lng == 0.0) {
                activity.findViewById<TextView>(ViewIds.tv_location_address).text =
                    activity.getString(R.string.china)
                // A fix counts as missing only when lat and lng are both exactly 0.0. Then the
                // label shows the china string and the fixed pair 29.989524, 121.412924 is stored.
                // A pair with only one zero is kept as real.
                activity.latitude = 29.989524
                activity.longitude = 121.412924
            } else {
                activity.findViewById<TextView>(ViewIds.tv_location_address).text = address
                activity.latitude = lat
                activity.longitude = lng
            }
        }
    }
}
