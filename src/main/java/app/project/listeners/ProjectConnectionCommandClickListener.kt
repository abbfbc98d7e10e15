/*
 * On click, hands the adapter's selected items and the project id to ProjectNotifierMqttHolder,
 * then opens CommandAdvanceActivity for that project id.
 */
package app.project.listeners

import android.view.View
import app.ui.project.listeners.ProjectNotifierMqttHolder
import com.pelralia.siter.manager.ui.activitys.project.CommandAdvanceActivity
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForConnectionListFragment

class ProjectConnectionCommandClickListener(private val fragment: ProjectInfoForConnectionListFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        ProjectNotifierMqttHolder.start(fragment.getAdapter().getSelectedItems(), fragment.getProjectId())
        // Opens only after the holder has the selection; activity!! needs an attached fragment.
        CommandAdvanceActivity.start(fragment.activity!!, fragment.getProjectId())
    }
}
