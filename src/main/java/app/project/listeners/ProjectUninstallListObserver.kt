/*
 * Replaces the adapter data with each new uninstalled-project list and may move the view model's
 * UI state to loading. It then toggles the empty view and ends refresh and load-more.
 */
package app.project.listeners

import androidx.lifecycle.Observer
import app.project.state.UiState
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.ProjectData
import com.pelralia.siter.manager.ui.fragments.project.ProjectUninstallListFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ProjectUninstallListObserver(private val fragment: ProjectUninstallListFragment) : Observer<List<ProjectData>> {

    override fun onChanged(list: List<ProjectData>) {
        fragment.getAdapter().replaceData(list)
        val model = fragment.projectViewModel
        // Sets LoadingState only after the first resume and only when the state is not equal to a
        // new RefreshState; that comparison relies on UiState's equality.
        if (!fragment.isFirstResume() && model.state.value != UiState.RefreshState()) {
            model.state.value = UiState.LoadingState()
        }
        fragment.setNoDataVisible(list.isEmpty())
        //结束刷新状态
        fragment.view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        // Both finish calls run on every delivery; view!! needs a live view.
        fragment.view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()

    }
}
