/*
 * Applies each new list of install orders to InstallWaitReceiveServiceFragment. It shows or hides
 * the no-data view, advances page when the list arrived during a load more, and keeps load more on
 * only if the list fills every loaded page. It then calls finishRefresh, may set the shared load
 * state to LoadingState("install"), and last gives the list to the adapter.
 */
package app.workorder.install.service

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ViewIds
import app.project.state.UiState
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitReceiveServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class ReceiveListObserver(
    private val fragment: InstallWaitReceiveServiceFragment,
) : Observer<MutableList<OrderInfoInstallData>> {
    override fun onChanged(list: MutableList<OrderInfoInstallData>) {
        if (list.isEmpty()) {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.page += 1
        // The check expects 10 items per page: with page 1, a list of 9 items disables load more,
        // while 10 keeps it enabled.
        if (list.size < fragment.page * 10) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        } else {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true)
        }
        fragment.finishRefresh()
        // Not on the first resume, and not when the state already equals RefreshState("install").
        if (!fragment.isFirstResume() &&
            fragment.mLoadViewModel.state.value != UiState.RefreshState("install")
        ) {
            fragment.mLoadViewModel.state.value = UiState.LoadingState("install")
        }
        fragment.adapter.setDataList(list)
    }
}
