/*
 * Closes the maintenance order screen once the observed flag turns true; a false value leaves it
 * open.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderActivity

class FinishOnSuccessObserver(
    private val activity: MaintenanceOrderActivity
): Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t)
            activity.finish()
    }
}
