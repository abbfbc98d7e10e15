package app.workorder.inspect.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitEvaluateAdminFragment

class EvaluateLoadMoreListener(private val waitEvaluateFragment: InspectWaitEvaluateAdminFragment) : OnLoadMoreListener {
    /**
     * currentPage is raised before the request, and the current search text is sent again with it.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        waitEvaluateFragment.currentPage++
        waitEvaluateFragment.mViewModel.getList(
            waitEvaluateFragment.currentPage, waitEvaluateFragment.view!!.findViewById<EditText>(
                ViewIds.et_search
            ).text.toString()
        )
    }
}
