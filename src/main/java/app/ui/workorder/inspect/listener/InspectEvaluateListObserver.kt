/*
 * Applies each delivered order list to the fragment's screen. It toggles the no-data view,
 * advances the page counter after a load more, enables or disables further loading from the list
 * size, ends the refresh animations, updates the shared load state and hands the list to the
 * adapter. The list is handed to setDataList whole, and its size is checked against a running
 * total.
 */
package app.ui.workorder.inspect.listener

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ViewIds
import app.project.state.UiState
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitEvaluateServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class InspectEvaluateListObserver(private val fragment: InspectWaitEvaluateServiceFragment) : Observer<MutableList<OrderInfoInspectData>> {
    override fun onChanged(t: MutableList<OrderInfoInspectData>?) {
        // t!! throws if the observed value is null.
        if (t!!.isEmpty()) {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.pageNum += 1
        // Compared against the running total, not one page: with pageNum 2, 15 items gives 15 <
        // 20, so setEnableLoadMore(false); 20 or more gives setEnableLoadMore(true).
        if (t.size < fragment.pageNum * 10) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        } else {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true)
        }
        // The layout state was read above, before this call, so it still shows whether this list
        // came from a load more.
        fragment.finishRefreshAndLoadMore()
        val viewModel = fragment.mLoadViewModel
        // The != check calls equals on a newly built RefreshState("inspect"), so it only matches
        // if that type compares by value.
        if (!fragment.isFirstResume() && viewModel.state.value != UiState.RefreshState("inspect")) {
            fragment.mLoadViewModel.state.value = UiState.LoadingState("inspect")
        }
        fragment.adapter.setDataList(t)
    }
}
