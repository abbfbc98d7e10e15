/*
 * Ends the fragment's refresh and shows each observed message string as a short toast on the host
 * activity.
 */
package app.workorder.install.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallDeviceInfoFragment

class DeviceInfoMessageObserver(private val deviceInfoFragment: InstallDeviceInfoFragment) :
    Observer<String> {
    override fun onChanged(message: String) {
        deviceInfoFragment.finishRefreshing()
        // activity!! throws if the fragment is no longer attached.
        Toast.makeText(deviceInfoFragment.activity!!, message, Toast.LENGTH_SHORT).show()
    }
}
