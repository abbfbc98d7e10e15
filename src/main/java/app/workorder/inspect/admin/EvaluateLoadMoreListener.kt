package app.workorder.inspect.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitEvaluateAdminFragment

class EvaluateLoadMoreListener(private val waitEvaluateFragment: InspectWaitEvaluateAdminFragment) : OnLoadMoreListener {
    /**
     * Asks for the next page with the current search text; the list observer raises currentPage
     * once it has loaded, so a failed page is asked for again.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        waitEvaluateFragment.mViewModel.getList(
            waitEvaluateFragment.currentPage + 1, waitEvaluateFragment.view!!.findViewById<EditText>(
                ViewIds.et_search
            ).text.toString()
        )
    }
}
