/*
 * Handles a Boolean apply result: true finishes the activity and selects apply_success, false
 * selects apply_fail, and either id then goes to logInt.
 */
package app.ui.project.listeners

import androidx.lifecycle.Observer
import app.common.util.logInt
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.project.ProjectApplyListActivity

class ProjectApplyResultObserver(val activity: ProjectApplyListActivity) :
    Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        val id = if (t) {
            activity.finish()
            R.string.apply_success
        } else {
            R.string.apply_fail
        }
        logInt(id)
    }
}
