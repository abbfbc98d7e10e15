/*
 * Turns each list emission for the audit-waiting screen into view updates. It toggles the no-data
 * view and advances pageNum when a load more delivered the list. It then decides from the list
 * size whether more pages may be loaded, ends the refresh and load, may set LoadingState on the
 * load view model, and finally fills the adapter.
 */
package app.ui.workorder.inspect.listener

import android.view.View
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitAuditServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.project.state.UiState
import app.resources.ViewIds

class InspectWaitAuditListObserver(private val fragment: InspectWaitAuditServiceFragment):
    Observer<MutableList<OrderInfoInspectData>> {
    override fun onChanged(data: MutableList<OrderInfoInspectData>?) {
        // A null list throws here through the !! before any view is touched.
        if (data!!.isEmpty()) {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<View>(ViewIds.no_data).visibility = View.GONE
        }
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.pageNum += 1
        // Load more stays on only while data.size reaches pageNum * 10; after a refresh pageNum is
        // 1, so 8 items give 8 < 10 and load more is turned off.
        if (data.size < fragment.pageNum * 10) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        } else {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true)
        }

        fragment.finishRefreshAndLoad()

        val model: AbstractDIViewModel = fragment.mLoadViewModel
        // LoadingState is written only after the first resume, and only when the current state is
        // not RefreshState("inspect").
        if (!fragment.isFirstResume() &&
                model.state.value != UiState.RefreshState(
                    "inspect"
                ))
            fragment.mLoadViewModel.state.value =
                UiState.LoadingState("inspect")

        fragment.adapter.setDataList(data)
    }
}
