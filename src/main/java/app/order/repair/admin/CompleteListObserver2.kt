package app.order.repair.admin

import android.view.View
import androidx.lifecycle.Observer
import app.project.state.UiState
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitCompleteAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class CompleteListObserver2(val fragment: RepairWaitCompleteAdminFragment) : Observer<MutableList<OrderInfoRepairData>> {


    override fun onChanged(orders: MutableList<OrderInfoRepairData>) {
        if (orders.size == 0) {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.pageNum += 1
        // Fewer than 10 orders per loaded page means the last page was reached
        if (orders.size < 10 * fragment.pageNum) {
            // Example: on page 3, 27 orders is under 30, so setEnableLoadMore(false); 30 or more
            // gives setEnableLoadMore(true). An empty list also takes this branch.
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
                .setEnableLoadMore(false)
        } else {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
                .setEnableLoadMore(true)
        }
        fragment.finishRefresh()

        // Only after the first resume, and only when the state is not already
        // RefreshState("repair"), is it switched to LoadingState("repair").
        if (!fragment.isFirstResume() && fragment.mLoadViewModel.state.value != UiState.RefreshState("repair")) {
            fragment.mLoadViewModel.state.value = UiState.LoadingState("repair")
        }

        fragment.adapter.setData(orders)
    }
}
