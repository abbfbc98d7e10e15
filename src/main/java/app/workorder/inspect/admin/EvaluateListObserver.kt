/*
 * Applies a fresh list to the pending-evaluation admin screen. It toggles the no-data view, moves
 * currentPage and the load-more switch, and stops refreshing through the fragment's static helper.
 * It may also set the shared loading state before it hands the list to the adapter.
 */
package app.workorder.inspect.admin

import android.view.View
import androidx.lifecycle.Observer
import app.project.state.UiState
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitEvaluateAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * desc : 刷新列表数据
 */
class EvaluateListObserver(private val waitEvaluateFragment: InspectWaitEvaluateAdminFragment) : Observer<MutableList<OrderInfoInspectData>> {
    override fun onChanged(t: MutableList<OrderInfoInspectData>?) {
        // A null list throws at this point. An empty list shows the no-data view and hides the
        // list content.
        if (t!!.size == 0) {
            waitEvaluateFragment.view!!.findViewById<View>(ViewIds.no_data).visibility =
                View.VISIBLE
        } else {
            waitEvaluateFragment.view!!.findViewById<View>(ViewIds.no_data).visibility =
                View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (waitEvaluateFragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) waitEvaluateFragment.currentPage += 1
        // The list must be the running total of all loaded pages. Example: with currentPage 3, the
        // total expected is 30. If exactly 30 arrive, load more stays on; if 25 arrive, it is
        // turned off.
        if (t.size < waitEvaluateFragment.currentPage * 10) {//数据没有下一页了
            waitEvaluateFragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
                .setEnableLoadMore(false)
        } else {
            waitEvaluateFragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
                .setEnableLoadMore(true)
        }
        // This must come after the refresh state is read above, because stopping may take the
        // layout out of Loading.
        InspectWaitEvaluateAdminFragment.stopRefreshing(waitEvaluateFragment)
        // The loading state is raised only after the first resume, and never while it already
        // equals RefreshState("inspect").
        if (!waitEvaluateFragment.isFirstResume() && waitEvaluateFragment.mLoadViewModel.state.value != UiState.RefreshState(
                "inspect"
            )
        ) {
            waitEvaluateFragment.mLoadViewModel.state.value = UiState.LoadingState(
                "inspect"
            )
        }
        // The adapter is given the list only after every view update above is done.
        waitEvaluateFragment.adapter.setDataList(t)
    }
}
