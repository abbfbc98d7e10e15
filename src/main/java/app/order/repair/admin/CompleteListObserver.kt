/*
 * Updates the completed order list whenever a new list arrives. It shows or hides the empty
 * marker, advances the page counter after a load more, and decides whether further loading stays
 * enabled. It then ends the refresh and load-more animations, may move the shared load state, and
 * finally gives the list to the adapter.
 */
package app.order.repair.admin

import android.view.View
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairCompleteAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.project.state.UiState
import app.resources.ViewIds

class CompleteListObserver(private val fragment: RepairCompleteAdminFragment) : Observer<MutableList<OrderInfoRepairData>> {

    override fun onChanged(t: MutableList<OrderInfoRepairData>?) {
        // A null list throws here rather than counting as empty.
        if (t!!.isEmpty()) {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.page += 1
        // Fewer items than the loaded pages can hold means there is nothing more to load
        if (t.size < fragment.page * 10) {
            // For example, with the page counter at 3, a list of 25 is under 30 and load more
            // turns off, while a list of 30 keeps it on.
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        } else {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true)
        }
        fragment.finishRefreshAndLoadMore()
        // Outside the first resume, the shared state moves to a loading state for "repair", unless
        // it already holds the refresh state for "repair".
        if (!fragment.isFirstResume() && fragment.mLoadViewModel.state.value != UiState.RefreshState("repair")) {
            fragment.mLoadViewModel.state.value = UiState.LoadingState("repair")
        }
        // The adapter gets the list last, after the layout flags are set.
        fragment.adapter.setData(t)
    }
}
