/*
 * Applies a loaded wait-evaluate list to the fragment. It toggles the empty view, advances the
 * page counter after a load-more, and enables or disables further loading. It then ends the
 * refresh, may post a maintenance loading state, and hands the list to the adapter.
 */
package app.order.maintenance.admin

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitEvaluateAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitEvaluateAdminFragment.Companion.onRefreshComplete
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.project.state.UiState

class MaintenanceWaitEvaluateListObserver(val fragment:MaintenanceWaitEvaluateAdminFragment): Observer<MutableList<OrderInfoMaintenanceData>> {
    override fun onChanged(list: MutableList<OrderInfoMaintenanceData>?) {
        // The !! makes a null update throw, so the observed value must be a non-null list.
        if (list!!.isEmpty()) {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.pageNum += 1
        // The check assumes ten rows per page loaded so far: on page 2, 17 rows is below 20 and
        // stops load-more, while 20 rows keeps it on.
        if (list.size < fragment.pageNum * 10) {
            //全部加载完成
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        } else {
            //本次加载完成
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true)
        }
        fragment.onRefreshComplete()
        fragment.mLoadViewModel.run {
            // After the first resume, a LoadingState tagged maintenance is posted unless the state
            // already holds RefreshState for that tag, so observers of that state can react
            // without a repeat post.
            if (!fragment.isFirstResume()) {
                if (state.value != UiState.RefreshState("maintenance")) {
                    fragment.mLoadViewModel.state.value = UiState.LoadingState("maintenance")
                }
            }
        }
        fragment.adapter.dataList = list
    }

}
