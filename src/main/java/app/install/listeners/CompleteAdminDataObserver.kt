/*
 * Reacts to each new list of install orders for InstallCompleteAdminFragment. It shows or hides
 * the no-data view, advances the fragment's page after a load more, and turns load more on or off.
 * It then calls finishRefreshing, updates the shared load state and hands the list to the adapter.
 * The page counter it advances is the one the refresh and load-more listeners read when requesting
 * pages. Every view lookup uses view!!, so this must only run while the fragment has a view.
 */
package app.install.listeners

import app.resources.ViewIds

import android.view.View
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallCompleteAdminFragment
import app.project.state.UiState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class CompleteAdminDataObserver(
    private val fragment: InstallCompleteAdminFragment
) : Observer<MutableList<OrderInfoInstallData>> {
    override fun onChanged(dataList: MutableList<OrderInfoInstallData>) {
        if (dataList.isEmpty()) {
            fragment.view!!.findViewById<View>(app.resources.ViewIds.no_data).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<View>(app.resources.ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(app.resources.ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.page += 1
        // fewer items than page * 10 means the last page has been loaded
        if (dataList.size<fragment.page*10){
            // The page check runs after the increment above. Example: after a load more, page goes
            // from 1 to 2. A list of 15 items is under 20, so load more is disabled, while 20 or
            // more keeps it on. The list is read as holding every page so far.
            fragment.view!!.findViewById<SmartRefreshLayout>(app.resources.ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        }else fragment.view!!.findViewById<SmartRefreshLayout>(app.resources.ViewIds.smartRefreshLayout).setEnableLoadMore(true)

        fragment.finishRefreshing()
        // The states are compared by equality. The state only moves to LoadingState("install")
        // after the first resume.
        if (!fragment.isFirstResume()&&fragment.mLoadViewModel.state.value !=UiState.RefreshState("install")) {
            fragment.mLoadViewModel.state.value = UiState.LoadingState("install")
        }
        fragment.adapter.setDataList(dataList)
    }
}
