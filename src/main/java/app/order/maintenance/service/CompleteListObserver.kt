/*
 * Applies each list the view model delivers to the completed-service screen, in this order: the
 * no-data view, the page count, the load-more switch, the end of both refresh and load more, the
 * load state, and then the adapter. CompleteRefreshListener resets pageNum to 1 and
 * CompleteLoadMoreListener asks for pageNum + 1, so only this observer moves pageNum forward.
 */
package app.order.maintenance.service

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceCompleteServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.project.state.UiState

class CompleteListObserver(val fragment: MaintenanceCompleteServiceFragment) : Observer<MutableList<OrderInfoMaintenanceData>> {

    override fun onChanged(it: MutableList<OrderInfoMaintenanceData>) {
        if (it.isEmpty()) {
            fragment.requireView().findViewById<View>(ViewIds.no_data).visibility = View.VISIBLE
        } else {
            fragment.requireView().findViewById<View>(ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.pageNum += 1
        // This check runs after the page step, so it sees the new count. With pageNum 1, a load
        // more of 20 rows gives pageNum 2; since 20 < 20 is false, load more stays on. With 17
        // rows, load more would turn off.
        if(it.size < (fragment.pageNum * 10)) {
            fragment.requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        } else {
            fragment.requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true)
        }
        fragment.finishRefreshAndLoadMore()
        val currentState = fragment.mLoadViewModel.state.value
        if (!fragment.isFirstResume() && currentState != UiState.RefreshState("maintenance")){
            fragment.mLoadViewModel.state.value = UiState.LoadingState("maintenance")
        }
        fragment.adapter.setDataList(it)
    }

}
