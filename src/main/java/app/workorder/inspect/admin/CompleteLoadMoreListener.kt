package app.workorder.inspect.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectCompleteAdminFragment

class CompleteLoadMoreListener(private val completeFragment: InspectCompleteAdminFragment) :
    OnLoadMoreListener {
    /**
     * Asks for the next page with the current search text; the list observer raises pageNum once
     * it has loaded, so a failed page is asked for again.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        completeFragment.mViewModel.getList(
            completeFragment.pageNum + 1, completeFragment.view!!.findViewById<EditText>(
                ViewIds.et_search
            ).text.toString()
        )
    }
}
