/*
 * Applies a newly loaded list of repair orders to RepairWaitEvaluateServiceFragment. It switches
 * the empty-state view and advances pageNum when the list came from a load more. It allows further
 * load more only while the list fills every page so far, then ends the refresh and may move the
 * load view model to its loading state. It hands the list to the adapter last. pageNum is shared
 * with the refresh listener, which resets it, and the load-more listener, which asks for pageNum +
 * 1.
 */
package app.workorder.repair.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ViewIds
import app.project.state.UiState
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitEvaluateServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class RepairEvaluateListObserver(private val fragment: RepairWaitEvaluateServiceFragment) : Observer<MutableList<OrderInfoRepairData>> {

    override fun onChanged(data: MutableList<OrderInfoRepairData>) {
        if (data.isEmpty()) {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.pageNum += 1
        // Pages hold 10 items; fewer than a full set means there is nothing more to load
        if (data.size < fragment.pageNum * 10) {
            // data.size is checked against all pages so far. For example, with pageNum 2, a list
            // of 15 items is under 20, so load more turns off, while 20 items keep it on.
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        } else {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true)
        }
        fragment.finishRefreshing()
        val model: AbstractDIViewModel = fragment.mLoadViewModel
        // Except on the fragment's first resume, the shared state becomes LoadingState("repair")
        // unless it already equals RefreshState("repair").
        if(!fragment.isFirstResume() && model.state.value != UiState.RefreshState("repair")){
            fragment.mLoadViewModel.state.value = UiState.LoadingState("repair")
        }
        // The adapter gets the list only after the empty view and paging flags are settled.
        fragment.adapter.setDataList(data)
    }
}
