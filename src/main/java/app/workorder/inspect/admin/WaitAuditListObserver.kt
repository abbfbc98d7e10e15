/*
 * Applies each new list of orders waiting for audit to the screen: it toggles the empty view,
 * advances the page after a load more, allows further loading only while pages come back full,
 * ends loading, updates the shared load state and then gives the list to the adapter.
 */
package app.workorder.inspect.admin

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ViewIds
import app.project.state.UiState
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitAuditAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class WaitAuditListObserver(private val fragment: InspectWaitAuditAdminFragment) : Observer<MutableList<OrderInfoInspectData>> {
    override fun onChanged(it: MutableList<OrderInfoInspectData>) {
        if (it.isEmpty()) {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.page += 1
        // 10 items per page: fewer than that in total means the last page came back short
        if (it.size < fragment.page * 10) {
            // With page 3, a list of 25 turns load more off, while 30 keeps it on; page must
            // already be advanced here, or a full third page would be judged against 20.
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
                .setEnableLoadMore(false)
        } else {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
                .setEnableLoadMore(true)
        }
        fragment.finishLoading()
        val model = fragment.mLoadViewModel
        // Outside the first resume, the load state is set to the inspect loading state unless it
        // already holds the inspect refresh state.
        if (!fragment.isFirstResume() && model.state.value != UiState.RefreshState("inspect"))
            fragment.mLoadViewModel.state.value = UiState.LoadingState("inspect")
        fragment.adapter.setDataList(it)
    }
}
