/*
 * Applies each new list of admin audit orders to InstallWaitAuditAdminFragment. It shows or hides
 * the no-data view, advances the fragment's page when the list arrived during a load more, and
 * decides from the list size whether more pages may exist. It then ends the refresh and load
 * animations, may set the shared load state to LoadingState("install"), and last hands the list to
 * the adapter.
 */
package app.install.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ViewIds
import app.project.state.UiState
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallWaitAuditAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class AdminAuditListObserver(private val fragment: InstallWaitAuditAdminFragment) :
    Observer<MutableList<OrderInfoInstallData>> {

    override fun onChanged(list: MutableList<OrderInfoInstallData>) {
        if (list.isEmpty()) {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.page += 1
        // The check expects 10 items per loaded page: with page 2, a list of 17 items is below 20
        // and turns load more off, while 20 or more keeps it on.
        if (list.size < fragment.page * 10) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        } else {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true)
        }
        fragment.finishRefreshAndLoad()
        // Skipped on the first resume or when the state already equals RefreshState("install").
        if (!fragment.isFirstResume() &&
            fragment.mLoadViewModel.state.value != UiState.RefreshState("install")
        ) {
            fragment.mLoadViewModel.state.value = UiState.LoadingState("install")
        }
        fragment.adapter.setDataList(list)
    }
}
