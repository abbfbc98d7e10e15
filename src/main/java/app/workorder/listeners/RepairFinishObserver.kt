/*
 * Closes the repair evaluation screen when the observed flag is true and ignores false.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderEvaluateActivity

class RepairFinishObserver(
    private val activity: RepairOrderEvaluateActivity
) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (t)
            activity.finish()
    }
}
