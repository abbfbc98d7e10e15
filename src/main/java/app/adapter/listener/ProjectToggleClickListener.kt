/*
 * Handles a project row's arrow tap. It notifies the adapter's arrow listener, sets the row's
 * expand flag and rebinds the list.
 */
package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.ProjectAdapter
import com.pelralia.siter.manager.adapter.SwipeViewHolder
import com.pelralia.siter.manager.model.vo.ProjectData

class ProjectToggleClickListener(
    private val data: ProjectData,
    private val selected: Boolean,
    private val expansion: ExpandItem<ProjectData>,
    private val adapter: ProjectAdapter,
    private val holder: SwipeViewHolder,
    private val position: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        // The arrow listener runs before the expand flag changes, so it still sees the previous
        // state.
        adapter.getArrowClickListener()?.invoke(v, position)
        // The new value comes from the selected flag captured at construction, not from the
        // current value of expand; for example, selected true gives expand false.
        expansion.expand = !selected
        // Rebinding every row lets the changed expand flag take effect on screen.
        adapter.notifyDataSetChanged()
    }
}
