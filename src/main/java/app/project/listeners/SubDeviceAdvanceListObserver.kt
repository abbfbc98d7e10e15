/*
 * Puts each new sub-device list into the advance list adapter with the view model's current
 * selection. It then ends the refresh layout's loading states and toggles the empty view.
 */
package app.project.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForSubDeviceAdvanceListFragment
import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectSubDeviceListViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SubDeviceAdvanceListObserver(private val model: ProjectSubDeviceListViewModel,
                                   private val fragment: ProjectInfoForSubDeviceAdvanceListFragment) : Observer<List<ProjectSubDeviceData>> {

    override fun onChanged(list: List<ProjectSubDeviceData>) {
        // Passes a mutable copy of the list; selectedDeviceList is read when the list arrives and
        // may be null.
        fragment.getAdapter().setData(list.toMutableList(), model.selectedDeviceList.value)
        //结束刷新状态
        fragment.view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        // Both finish calls run on every delivery, whichever action started; view!! needs a live
        // view.
        fragment.view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()

        // An empty list shows the no-data view.
        fragment.setNoDataVisible(list.isEmpty())
    }
}
