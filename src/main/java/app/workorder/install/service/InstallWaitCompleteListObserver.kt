/*
 * Applies each new list of waiting install orders to the fragment. It toggles the empty
 * placeholder, advances the shared page counter after a load-more and sets whether load-more stays
 * on. It then stops refreshing and passes the list to the adapter. The refresh listener resets
 * page to 1, and the load-more listener asks for page + 1.
 */
package app.workorder.install.service

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ViewIds
import app.project.state.UiState
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitCompleteServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

internal class InstallWaitCompleteListObserver(
    private val fragment: InstallWaitCompleteServiceFragment
) : Observer<MutableList<OrderInfoInstallData>> {

    override fun onChanged(list: MutableList<OrderInfoInstallData>) {
        // No items show the no_data view; otherwise it is hidden.
        if (list.size == 0) {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.page += 1
        // 10 items per page
        if (list.size < fragment.page * 10) {
            // With page 3, a list of 25 is under 30, so load-more is switched off.
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        } else {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true)
        }
        // Only finishRefresh is called here.
        fragment.finishRefresh()
        // Switches to the install loading state unless this is the first resume or the refresh
        // state is already set.
        if (!fragment.isFirstResume() && fragment.mLoadViewModel.state.value != UiState.RefreshState("install")) {
            fragment.mLoadViewModel.state.value = UiState.LoadingState("install")
        }
        // The adapter receives the list after the layout updates.
        fragment.adapter.setDataList(list)
    }
}
