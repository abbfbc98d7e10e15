/*
 * Hands each new sub-device list to the fragment's result callback instead of an adapter, then
 * ends refresh and load-more and toggles the empty view.
 */
package app.project.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData
import com.pelralia.siter.manager.ui.fragments.project.SubDeviceListFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SubDeviceListObserver(private val fragment: SubDeviceListFragment) : Observer<List<ProjectSubDeviceData>> {

    override fun onChanged(list: List<ProjectSubDeviceData>) {
        // getResultCallback() returns a function that is called at once with a mutable copy; the
        // fragment decides what it does with the list.
        fragment.getResultCallback()(list.toMutableList())
        //结束刷新状态
        fragment.view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        fragment.view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()

        fragment.setNoDataVisible(list.isEmpty())
    }
}
