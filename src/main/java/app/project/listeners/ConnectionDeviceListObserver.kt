/*
 * Observes the device list, hands each new list to the fragment's adapter along with the view
 * model's current selection, then ends the refresh layout's loading and toggles the no-data view.
 * The fragment's view must exist whenever a value arrives.
 */
package app.project.listeners

import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.ProjectConnectionDeviceData
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForConnectionAdvanceListFragment
import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectConnectionDeviceListViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ConnectionDeviceListObserver(
    private val viewModel: ProjectConnectionDeviceListViewModel,
    private val fragment: ProjectInfoForConnectionAdvanceListFragment
) : Observer<List<ProjectConnectionDeviceData>> {
    override fun onChanged(value: List<ProjectConnectionDeviceData>) {
        fragment.getAdapter().setData(value.toMutableList(), viewModel.selectedDevices.value)
        // Both finish calls run on every update, so whichever gesture, load-more or
        // pull-to-refresh, started the load has its indicator stopped.
        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishLoadMore()
        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishRefresh()
        fragment.setNoDataVisible(value.isEmpty())
    }
}
