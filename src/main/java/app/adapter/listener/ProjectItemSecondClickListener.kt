/*
 * Reports a click on a project row's second action to the adapter's delete listener, with the
 * clicked view, the stored position and the project data.
 */
package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.ProjectAdapter
import com.pelralia.siter.manager.adapter.SwipeViewHolder
import com.pelralia.siter.manager.model.vo.ProjectData

class ProjectItemSecondClickListener(
    private val data: ProjectData,
    private val selected: Boolean,
    private val expansion: ExpandItem<ProjectData>,
    private val adapter: ProjectAdapter,
    private val holder: SwipeViewHolder,
    private val position: Int
    ): View.OnClickListener {
    override fun onClick(v: View) {
        // The delete listener is fetched on each click, and nothing runs if it returns null.
        adapter.getOnDeleteListener()?.invoke(v, position, data)
    }
}
