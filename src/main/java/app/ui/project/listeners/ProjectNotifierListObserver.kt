/*
 * Maps each emitted list of project notifiers into NotifierItem rows of name, phone and the
 * original record. It toggles the empty-state view, then replaces the adapter's list and redraws
 * it.
 */
package app.ui.project.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.adapter.ProjectNotifierAdapter
import com.pelralia.siter.manager.model.vo.ProjectNotifierData
import com.pelralia.siter.manager.ui.activitys.project.ProjectNotifierListActivity

class ProjectNotifierListObserver(val activity: ProjectNotifierListActivity) :
    Observer<List<ProjectNotifierData>> {

    override fun onChanged(t: List<ProjectNotifierData>) {
        // An empty list shows no_data and any entries hide it.
        activity.findViewById<View>(ViewIds.no_data).visibility = if (t.size > 0) View.GONE else View.VISIBLE
        val temp = t.map {
            ProjectNotifierAdapter.NotifierItem(it.name, it.phone, it)
        }
        activity.adapter.dataList = temp.toMutableList()
        activity.adapter.notifyDataSetChanged()
    }

}
