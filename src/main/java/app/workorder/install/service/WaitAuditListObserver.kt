/*
 * Applies each emitted list of install orders to InstallWaitAuditServiceFragment. It toggles the
 * no-data view and updates the page counter and load-more switch from the refresh layout's state.
 * It then ends refreshing, may set the load view model's state, and finally hands the list to the
 * adapter.
 */
package app.workorder.install.service

import android.view.View
import androidx.lifecycle.Observer
import app.project.state.UiState
import app.resources.ViewIds
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitAuditServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class WaitAuditListObserver(val fragment: InstallWaitAuditServiceFragment) : Observer<MutableList<OrderInfoInstallData>> {
    override fun onChanged(data: MutableList<OrderInfoInstallData>) {
        if (data.isEmpty()) {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.pageNum += 1
        // The check counts ten items per page. With pageNum 2, fewer than 20 items turns load more
        // off, and 20 or more keeps it on.
        if (data.size < fragment.pageNum * 10) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        } else {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true)
        }
        fragment.finishRefreshing()
        val viewModel: AbstractDIViewModel = fragment.mLoadViewModel
        // After the first resume, the load state becomes LoadingState("install") unless it
        // currently equals RefreshState("install").
        if (!fragment.isFirstResume() && viewModel.state.value != UiState.RefreshState("install")) {
            fragment.mLoadViewModel.state.value = UiState.LoadingState("install")
        }
        fragment.adapter.setDataList(data)
    }
}
