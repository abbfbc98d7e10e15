/*
 * Handles a Boolean delete result for a notifier screen: true finishes the activity and picks
 * delete_success, false picks delete_fail, and the resolved text then goes to log.
 */
package app.ui.project.listeners

import androidx.lifecycle.Observer
import app.common.util.log
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.project.ProjectNotifierAddActivity

class ProjectNotifierDeleteResultObserver(val activity: ProjectNotifierAddActivity) :
    Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        val rsId = if (t) {
            activity.finish()
            R.string.delete_success
        } else {
            R.string.delete_fail
        }
        log(activity.getString(rsId))
    }

}
