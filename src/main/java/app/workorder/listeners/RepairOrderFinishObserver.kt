/*
 * Closes the repair order screen when a true result arrives; false leaves the screen open.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderActivity

class RepairOrderFinishObserver(private val activity: RepairOrderActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
            if (it) {
                activity.finish()
            }
        }
}
