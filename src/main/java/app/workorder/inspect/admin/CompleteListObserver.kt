/*
 * Applies a fresh list to the completed-orders admin screen. It toggles the no-data view, moves
 * the page counter and the load-more switch, and stops the refresh and load indicators. It may
 * also set the shared loading state before it hands the list to the adapter.
 */
package app.workorder.inspect.admin

import android.view.View
import androidx.lifecycle.Observer
import app.project.state.UiState
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectCompleteAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * desc : 刷新列表数据
 */
class CompleteListObserver(private val completeFragment: InspectCompleteAdminFragment) : Observer<MutableList<OrderInfoInspectData>> {
    override fun onChanged(t: MutableList<OrderInfoInspectData>?) {
        // Throws on a null list. An empty list shows the no-data view.
        if (t!!.size == 0) {
            completeFragment.view!!.findViewById<View>(ViewIds.no_data).visibility =
                View.VISIBLE
        } else {
            completeFragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (completeFragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) completeFragment.pageNum += 1
        // The list is compared with a 10-per-page total, so it must hold every page loaded so far.
        // Example: with pageNum 2, up to 20 rows are expected. If 17 arrive, 17 < 20, so load more
        // is turned off.
        if (t.size < completeFragment.pageNum * 10) {//数据没有下一页了
            completeFragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
                .setEnableLoadMore(false)
        } else {
            completeFragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
                .setEnableLoadMore(true)
        }
        // Stops the indicators only after the load-more state has been read above, because that
        // check depends on the layout still being in the Loading state.
        completeFragment.finishRefreshAndLoad()
        // LoadingState("inspect") is set only after the fragment's first resume, and only when the
        // state is not already RefreshState("inspect"). Both values are compared with equals.
        if (!completeFragment.isFirstResume() && completeFragment.mLoadViewModel.state.value != UiState.RefreshState(
                "inspect"
            )
        ) {
            completeFragment.mLoadViewModel.state.value = UiState.LoadingState("inspect")
        }
        // The adapter gets the same list object that was measured above.
        completeFragment.adapter.setDataList(t)
    }
}
