/*
 * Forwards each Int observed from LiveData to the fragment adapter's removeItem, so every emitted
 * value leads to one removeItem call.
 */
package app.workorder.install.service

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallDeviceInfoFragment

class DeviceCountObserver(private val deviceInfoFragment: InstallDeviceInfoFragment) :
    Observer<Int> {
    override fun onChanged(t: Int) {
        deviceInfoFragment.adapter.removeItem(t)
    }
}
