/*
 * Opens ProjectApplyListActivity from ProjectFragment's host activity; activity!! throws if the
 * fragment is not attached.
 */
package app.project.listeners

import android.view.View
import com.pelralia.siter.manager.ui.activitys.project.ProjectApplyListActivity
import com.pelralia.siter.manager.ui.fragments.project.ProjectFragment

class ProjectApplyListClickListener(private val fragment: ProjectFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        ProjectApplyListActivity.start(fragment.activity!!)
    }
}
