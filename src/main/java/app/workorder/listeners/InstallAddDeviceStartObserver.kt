/*
 * Starts the view model's countdown from 60 each time a true value arrives; false is ignored.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity

class InstallAddDeviceStartObserver(private val activity: InstallAddDeviceActivity) :
    Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            activity.mViewModel.startCount(60)
        }
    }
}
