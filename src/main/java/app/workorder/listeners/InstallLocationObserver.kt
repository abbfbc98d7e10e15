/*
 * Copies a location result into the install screen. It writes the address label and the activity's
 * latitude and longitude fields, and uses fixed fallback values when the result lies exactly at
 * 0,0.
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity
import location.LocationInfo

class InstallLocationObserver(val installAddDeviceActivity: InstallAddDeviceActivity) :
    Observer<LocationInfo> {
    override fun onChanged(locationInfo: LocationInfo) {
        // Only an exact 0.0 in both values takes the fallback. For example, lat 0.0 with lng 10.0
        // takes the else branch and is stored as given.
        if (locationInfo.lat == 0.0 && locationInfo.lng == 0.0) {
            installAddDeviceActivity.findViewById<TextView>(ViewIds.tv_location_address)
                .text = installAddDeviceActivity.getString(R.string.china)
            installAddDeviceActivity.latitude = 29.989524
            installAddDeviceActivity.longitude = 121.412924
        } else {
            installAddDeviceActivity.findViewById<TextView>(ViewIds.tv_location_address)
                .text = locationInfo.address
            installAddDeviceActivity.latitude = locationInfo.lat
            installAddDeviceActivity.longitude = locationInfo.lng
        }
    }
}
