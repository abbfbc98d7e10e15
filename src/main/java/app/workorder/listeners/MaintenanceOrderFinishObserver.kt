/*
 * Closes the evaluation screen when the observed flag turns true. A false flag leaves it open, and
 * a null one throws.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderEvaluateActivity

class MaintenanceOrderFinishObserver(val activity: MaintenanceOrderEvaluateActivity) : Observer<Boolean> {

    override fun onChanged(value: Boolean?) {
        value!!.let {
            if (it) {
                activity.finish()
            }
        }
    }
}
