/*
 * Applies a loaded repair order list to the fragment: it sets the empty-state view, the page count
 * and whether load more stays on, then ends refreshing, may update the shared load state, and
 * finally passes the list to the adapter.
 */
package app.order.repair.admin

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitReceiveAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.project.state.UiState

/**
 * 获取运营待接单列表
 */
class ReceiveListObserver(val fragment: RepairWaitReceiveAdminFragment) : Observer<MutableList<OrderInfoRepairData>?> {
    override fun onChanged(it: MutableList<OrderInfoRepairData>?) {
        // The list must not be null; an empty list shows the no-data view in place of rows.
        if (it!!.isEmpty()) {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.pageNum += 1
        // The page count is advanced before this check, so the check sees it. After page 2 loads,
        // 17 rows gives 17 < 20 and load more is turned off, while 20 rows leaves it on.
        if (it.size < 10 * fragment.pageNum) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false);
        } else {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true);
        }
        fragment.finishRefreshing()
        // Except on the first resume, the shared load state is set to loading unless it already
        // holds the refresh state.
        if (!fragment.isFirstResume() && fragment.mLoadViewModel.state.value != UiState.RefreshState("repair")) {
            fragment.mLoadViewModel.state.value = UiState.LoadingState("repair")
        }
        fragment.adapter.setData(it)
    }

}
