/*
 * Handles a Boolean edit result for a notifier: true finishes the activity and picks edit_success,
 * false picks edit_fail, and the resolved text then goes to log.
 */
package app.ui.project.listeners

import androidx.lifecycle.Observer
import app.common.util.log
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.project.ProjectNotifierAddActivity

class ProjectNotifierEditResultObserver(val activity: ProjectNotifierAddActivity) :
    Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        val rsId = if (t) {
            activity.finish()
            R.string.edit_success
        } else {
            R.string.edit_fail
        }
        log(activity.getString(rsId))
    }

}
