/*
 * Replaces the connection adapter's items with each new device list and the current selection. It
 * then ends refresh and load-more and toggles the empty view.
 */
package app.project.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.ProjectConnectionDeviceData
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForConnectionListFragment
import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectInfoForConnectionFragmentViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ProjectConnectionListObserver(private val model: ProjectInfoForConnectionFragmentViewModel,
                                         private val fragment: ProjectInfoForConnectionListFragment) : Observer<List<ProjectConnectionDeviceData>> {

    override fun onChanged(list: List<ProjectConnectionDeviceData>) {
        // Both arguments are fresh mutable copies; a null selection stays null through the safe
        // call.
        fragment.getAdapter().replaceItems(list.toMutableList(), model.selectedDevices.value?.toMutableList())
        //结束刷新状态
        fragment.view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        // Runs on every delivery, so the refresh layout stops whichever action started it; view!!
        // needs a live view.
        fragment.view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()

        // An empty list shows the no-data view.
        fragment.setNoDataVisible(list.isEmpty())
    }
}
