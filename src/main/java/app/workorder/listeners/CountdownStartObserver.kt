/*
 * Calls startCount(60) on the activity's view model each time the observed flag arrives as true;
 * false is ignored.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity

class CountdownStartObserver(val activity: InstallAddGatewayActivity) : Observer<Boolean> {
    override fun onChanged(started: Boolean) {
        if (started) activity.mViewModel.startCount(60)
    }
}
