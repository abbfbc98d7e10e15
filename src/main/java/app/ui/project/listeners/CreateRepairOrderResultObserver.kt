/*
 * Handles a Boolean create-repair-order result: true reports add_success through logInt and
 * finishes the activity, while false reports add_fail and leaves the activity open.
 */
package app.ui.project.listeners

import androidx.lifecycle.Observer
import app.common.util.logInt
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.project.CreateRepairOrderActivity

class CreateRepairOrderResultObserver(val activity: CreateRepairOrderActivity) :
    Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            logInt(R.string.add_success)
            activity.finish()
        } else {
            logInt(R.string.add_fail)
        }
    }
}
