/*
 * On click, opens the project apply list screen from the fragment's host activity, so the fragment
 * must be attached then.
 */
package app.project.listeners

import android.view.View
import com.pelralia.siter.manager.ui.activitys.project.ProjectApplyListActivity
import com.pelralia.siter.manager.ui.fragments.project.ProjectFragment

class ProjectApplyClickListener(private val fragment: ProjectFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ProjectApplyListActivity.start(fragment.activity!!)
    }
}
