/*
 * Flips the selection flag of one project-apply row, then reports the click and the new set of
 * selected items to the adapter's listeners before redrawing the list.
 */
package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.ProjectApplyAdapter
import com.pelralia.siter.manager.adapter.SwipeViewHolder
import com.pelralia.siter.manager.model.vo.ProjectApplyData

// 切换项目选择状态
class ProjectApplyToggleClickListener(
    private val data: ProjectApplyData,
    private val selected: Boolean,
    private val selection: SelectedItem<ProjectApplyData>,
    private val adapter: ProjectApplyAdapter,
    private val holder: SwipeViewHolder,
    private val position: Int
): View.OnClickListener{
    override fun onClick(v: View) {
        // The flag is flipped before any callback runs, so listeners invoked afterwards observe
        // the new state; for example, false becomes true on the first tap.
        selection.selected = !selection.selected
        adapter.getOnItemClickListener()?.invoke(v, position)
        // Each click passes the adapter's whole selected-item collection, not just this row.
        adapter.getOnSelectionChangedListener()?.invoke(adapter.getSelectedItems())
        // Every row is rebound, not just this one, so all selection indicators redraw.
        adapter.notifyDataSetChanged()
    }
}
