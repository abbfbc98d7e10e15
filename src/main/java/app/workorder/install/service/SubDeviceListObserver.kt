package app.workorder.install.service

import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallSubDeviceInfoFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class SubDeviceListObserver(private val fragment: InstallSubDeviceInfoFragment) :
    Observer<MutableList<ProjectSubDeviceData>> {
    /**
     * Example: on page 2, a list of 15 is under 20 and calls setEnableLoadMore(false); a list of 20
     * or more calls setEnableLoadMore(true).
     */
    override fun onChanged(it: MutableList<ProjectSubDeviceData>) {
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.page += 1
        // fewer items than full pages of 10 means there is nothing more to load
        if (it.size < fragment.page * 10)
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        else
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true)
        
        fragment.finishRefreshAndLoad()
        fragment.getAdapter().setDataList(it)
    }
}
