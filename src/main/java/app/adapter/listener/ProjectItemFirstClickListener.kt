/*
 * Reports a click on a project row to the adapter's swipe listener. It passes the row's root view,
 * a fixed 0, the position, the project data and the holder's consumer.
 */
package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.ProjectAdapter
import com.pelralia.siter.manager.adapter.SwipeViewHolder
import com.pelralia.siter.manager.model.vo.ProjectData

class ProjectItemFirstClickListener(
    private val data: ProjectData,
    private val selected: Boolean,
        private val expansion: ExpandItem<ProjectData>,
        private val adapter: ProjectAdapter,
        private val holder: SwipeViewHolder,
        private val position: Int
    ): View.OnClickListener {
    override fun onClick(v: View) {
        // holder.itemView is passed, not the clicked view v, and the swipe listener is looked up
        // again on each click, so a listener set later still applies.
        adapter.getOnSwipeListener()?.invoke(holder.itemView,0, position, data, holder.consumer)
    }
}
