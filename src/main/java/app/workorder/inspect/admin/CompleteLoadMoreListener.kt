package app.workorder.inspect.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectCompleteAdminFragment

class CompleteLoadMoreListener(private val completeFragment: InspectCompleteAdminFragment) :
    OnLoadMoreListener {
    /**
     * pageNum is raised before the request, and the current search text is sent again with it.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        completeFragment.pageNum++
        completeFragment.mViewModel.getList(
            completeFragment.pageNum, completeFragment.view!!.findViewById<EditText>(
                ViewIds.et_search
            ).text.toString()
        )
    }
}
