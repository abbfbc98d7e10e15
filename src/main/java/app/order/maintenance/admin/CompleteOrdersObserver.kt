/*
 * Applies each list the completed-orders view model emits to the fragment. It toggles the empty
 * placeholder, advances pageNum after a load more and decides whether more pages may exist. It
 * then ends the refresh animations and hands the list to the adapter.
 */
package app.order.maintenance.admin

import android.view.View
import androidx.lifecycle.Observer
import app.project.state.UiState.LoadingState
import app.project.state.UiState.RefreshState
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceCompleteAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState as LayoutState

class CompleteOrdersObserver(private val fragment: MaintenanceCompleteAdminFragment) : Observer<MutableList<OrderInfoMaintenanceData>> {
    override fun onChanged(list: MutableList<OrderInfoMaintenanceData>) {
        if (list.isEmpty()) fragment.view!!.findViewById<View>(ViewIds.no_data)
            .visibility = View.VISIBLE
        else
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility =
                View.GONE
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == LayoutState.Loading) fragment.pageNum += 1
        // The list is compared with 10 rows per loaded page. At pageNum 2, a list of 15 rows is
        // under 20, so load more is switched off, while 20 rows keep it on.
        if (list.size < 10 * fragment.pageNum) {
            fragment.view!!
                .findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        } else {
            fragment.view!!
                .findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true)
        }
        //请求结束后，刷新无效
        fragment.finishRefreshAndLoadMore()
        // After the first resume, the shared loading state is set to LoadingState for maintenance
        // unless it already equals RefreshState for maintenance.
        if (!fragment.isFirstResume() && fragment.mLoadViewModel.state.value != RefreshState(
                "maintenance"
            )
        ) {
            fragment.mLoadViewModel.state.value =
                LoadingState("maintenance")
        }
        fragment.adapter.dataList = list
    }
}
