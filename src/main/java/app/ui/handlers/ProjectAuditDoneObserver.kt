/*
 * Pushes each emitted list of completed project audits into the fragment's adapter, redraws it,
 * ends load-more on the SmartRefreshLayout and toggles the no-data view.
 */
package app.ui.handlers

import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.MineProjectAuditData
import com.pelralia.siter.manager.ui.fragments.my.ProjectAuditDoneListFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import androidx.lifecycle.Observer

class ProjectAuditDoneObserver(val fragment: ProjectAuditDoneListFragment) : Observer<List<MineProjectAuditData>> {
    override fun onChanged(t: List<MineProjectAuditData>) {
        // toMutableList makes a new list, so later edits to the adapter's items do not change the
        // emitted list.
        fragment.adapter.items = t.toMutableList()
        fragment.adapter.notifyDataSetChanged()
        // Only load-more is finished in this observer; the refresh spinner is not stopped here.
        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishLoadMore()
        fragment.setNoDataVisible(t.isEmpty())
    }
}
