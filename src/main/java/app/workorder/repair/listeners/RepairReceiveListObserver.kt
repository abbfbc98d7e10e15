/*
 * Applies a newly loaded list of repair orders to RepairWaitReceiveServiceFragment. It shows or
 * hides the empty-state view and increments position after a load more. It enables load more only
 * while the list fills every page so far, ends the refresh, may set the loading state, and gives
 * the list to the adapter last. position is shared with the refresh listener, which resets it to
 * 1, and the load-more listener, which requests position + 1.
 */
package app.workorder.repair.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ViewIds
import app.project.state.UiState
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitReceiveServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class RepairReceiveListObserver(private val fragment: RepairWaitReceiveServiceFragment) : Observer<MutableList<OrderInfoRepairData>> {

    override fun onChanged(data: MutableList<OrderInfoRepairData>) {
        if (data.isEmpty()) {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.position += 1
        // Pages hold 10 items; fewer than a full set means there is nothing more to load
        if (data.size < fragment.position * 10) {
            // The size covers all pages loaded so far. For example, with position 3, 25 items fall
            // short of 30 and load more stops, while 30 items leave it enabled.
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        } else {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true)
        }
        fragment.finishRefreshing()
        val model: AbstractDIViewModel = fragment.mLoadViewModel
        // Skipped on the first resume. Otherwise the state becomes LoadingState("repair") unless
        // it already equals RefreshState("repair").
        if(!fragment.isFirstResume() && model.state.value != UiState.RefreshState("repair")){
            fragment.mLoadViewModel.state.value = UiState.LoadingState("repair")
        }
        // Data is set only after the empty view and paging flags are updated.
        fragment.adapter.setDataList(data)
    }
}
