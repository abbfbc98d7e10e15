/*
 * Applies each new list of orders awaiting evaluation to the fragment's screen. It shows or hides
 * the empty-state view and moves the fragment's page forward after a load more. It allows further
 * loading only while pages come back full, then ends the refresh. It may push a loading state to
 * the fragment's load view model, and last it hands the list to the adapter.
 */
package app.install.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ViewIds
import app.project.state.UiState
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallWaitEvaluateAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class EvaluateListObserver(val fragment: InstallWaitEvaluateAdminFragment) :
    Observer<MutableList<OrderInfoInstallData>> {
    override fun onChanged(list: MutableList<OrderInfoInstallData>) {
        if (list.isEmpty()) {
            fragment.requireView().findViewById<View>(ViewIds.no_data).visibility =
                View.VISIBLE
        } else {
            fragment.requireView().findViewById<View>(ViewIds.no_data).visibility =
                View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.page += 1
        // Load more stays on only while every loaded page is full at 10 items; for example, page 2
        // with 17 items gives 17 < 20, so load more is turned off.
        if (list.size < fragment.page * 10) {
            fragment.requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
                .setEnableLoadMore(false)
        } else {
            fragment.requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
                .setEnableLoadMore(true)
        }
        fragment.finishRefresh()
        val loadVm = fragment.mLoadViewModel
        if (!fragment.isFirstResume() && loadVm.state.value != UiState.RefreshState("install")) {
            loadVm.state.value = UiState.LoadingState("install")
        }
        fragment.adapter.setDataList(list)
    }
}
