/*
 * Turns each list emission for the completed-inspection screen into view updates. It shows or
 * hides the no-data view and advances pageNum after a load more. It then turns further load more
 * on or off, ends the refresh and load, may move the load view model's state, and finally hands
 * the list to the adapter.
 */
package app.ui.workorder.inspect.listener

import android.view.View
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectCompleteServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.project.state.UiState
import app.resources.ViewIds

class InspectCompleteListObserver(private val fragment: InspectCompleteServiceFragment):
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
        // Load more stays on only while data.size reaches pageNum * 10; with pageNum 2 and 17
        // items, 17 < 20 turns it off.
        if (data.size < fragment.pageNum * 10) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        } else {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true)
        }

        fragment.finishRefreshAndLoad()

        val model: AbstractDIViewModel = fragment.mLoadViewModel
        // LoadingState is written only after the first resume, and only when the state is not
        // already RefreshState("inspect").
        if (!fragment.isFirstResume() && model.state.value != UiState.RefreshState(
                "inspect")
        ) fragment.mLoadViewModel.state.value =
            UiState.LoadingState("inspect")

        fragment.adapter.setDataList(data)
    }
}
