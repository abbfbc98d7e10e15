/*
 * Applies a loaded maintenance list to the fragment: it toggles the no-data view, tracks the page,
 * decides whether load more stays enabled, updates the load state and hands the list to the
 * adapter. The page bump must come before the size check, because the check reads the current
 * page.
 */
package app.order.maintenance.service

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ViewIds
import app.project.state.UiState
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitCompleteServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class WaitListObserver(private val fragment: MaintenanceWaitCompleteServiceFragment) : Observer<List<OrderInfoMaintenanceData>> {

    override fun onChanged(list: List<OrderInfoMaintenanceData>) {
        if (list.size == 0) {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.page += 1
        //判断是否可以上拉加载
        if (list.size < fragment.page * 10) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        } else {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true)

        }
        fragment.finishRefreshAndLoad()
        // After the first resume, the load state moves to LoadingState for maintenance unless it
        // already equals RefreshState for maintenance.
        if (!fragment.isFirstResume() && fragment.mLoadViewModel.state.value != UiState.RefreshState("maintenance"))
            fragment.mLoadViewModel.state.value = UiState.LoadingState("maintenance")
        fragment.adapter.setDataList(list) //显示在页面上
    }

}
