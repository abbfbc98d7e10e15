/*
 * Hides the loading indicator on every result, and closes the activity only when the result is
 * true.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderRepairActivity

class AddWorkOrderRepairFinishObserver(private val activity: AddWorkOrderRepairActivity) :
    Observer<Boolean> {
    override fun onChanged(it: Boolean) {
            activity.hideLoading()
            if (it) {
                activity.finish()
            }
        }
}
