/*
 * Forwards each emitted project-apply list unchanged to the activity's adapter through
 * replaceData, with no filtering, mapping or empty-state handling here.
 */
package app.ui.project.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.model.vo.ProjectApplyData
import com.pelralia.siter.manager.ui.activitys.project.ProjectApplyListActivity

class ProjectApplyListObserver(val activity: ProjectApplyListActivity) :
    Observer<List<ProjectApplyData>> {
    override fun onChanged(t: List<ProjectApplyData>) {
        activity.adapter.replaceData(t)
    }
}
