/*
 * Applies each order list delivered to the audit admin fragment to its screen. It toggles the
 * no-data view and advances pageNo when the list answered a load more. It enables or disables
 * further loading by comparing the list size with ten per page, ends loading, may post a loading
 * UI state, and then hands the list to the adapter.
 */
package app.order.maintenance.admin

import android.view.View
import androidx.lifecycle.Observer
import app.project.state.UiState
import app.resources.ViewIds
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitAuditAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class MaintenanceAuditListObserver(private val fragment: MaintenanceWaitAuditAdminFragment) :
    Observer<MutableList<OrderInfoMaintenanceData>> {
    override fun onChanged(list: MutableList<OrderInfoMaintenanceData>) {
        if (list.isEmpty()) {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.VISIBLE
        }else {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.pageNo += 1
        // pageNo has already been advanced here, so load more stays on only while the list holds
        // ten items per loaded page. At pageNo 3, 30 items keep it on and 27 turn it off.
        if (list.size < fragment.pageNo*10) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        }else {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true)
        }
        // The refresh layout's state was read above, before this call.
        fragment.finishLoading()

        val model: AbstractDIViewModel = fragment.mLoadViewModel

        // From the second resume on, the state is set to LoadingState("maintenance") unless it
        // already equals RefreshState("maintenance").
        if (!fragment.isFirstResume()) {
            if (model.state.value != UiState.RefreshState(msg = "maintenance")) {
                fragment.mLoadViewModel.state.value = UiState.LoadingState(msg = "maintenance")
            }
        }
        // The adapter takes the list last, after the paging flags and UI state are settled.
        fragment.adapter.dataList = list
    }
}
