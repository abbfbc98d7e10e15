package app.project.listeners

import android.view.View
import com.pelralia.siter.manager.ui.activitys.project.ProjectNotifierListActivity
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoFragment

class EditNotifierClickListener(private val fragment: ProjectInfoFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Opens the notifier list of this project (type 1); it reloads on resume, so edits made
        // there show up when coming back. activity!! throws if the click comes after detach.
        ProjectNotifierListActivity.startForProject(fragment.activity!!, fragment.getProjectId())
    }
}
