/*
 * Applies each list published for the repair-awaiting-completion screen: it shows or hides the
 * empty view, advances the page counter after a load more, turns load more on or off, ends the
 * refresh and hands the list to the adapter. The fragment's page field is shared with the refresh
 * and load-more listeners, which reset it or ask for the page after it.
 */
package app.workorder.repair.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ViewIds
import app.project.state.UiState
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitCompleteServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class RepairWaitCompleteListObserver(
    private val fragment: RepairWaitCompleteServiceFragment
) : Observer<MutableList<OrderInfoRepairData>> {
    override fun onChanged(list: MutableList<OrderInfoRepairData>) {
        if (list.size == 0) {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.page += 1
        // Pages hold 10 items; a short result means there is nothing more to load.
        if (list.size < fragment.page * 10) {
            // E.g. page 2 with 12 items gives 12 < 20, so load more is turned off; 20 or more
            // items keep it on.
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        } else {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true)
        }
        fragment.finishRefresh()
        // Skipped on the first resume; after that, the load state moves to LoadingState for
        // "repair" unless it already holds RefreshState for "repair".
        if (!fragment.isFirstResume()) {
            if (fragment.mLoadViewModel.state.value != UiState.RefreshState("repair")) {
                fragment.mLoadViewModel.state.value = UiState.LoadingState("repair")
            }
        }
        fragment.adapter.setDataList(list)
    }
}
