package app.workorder.inspect.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.b_2
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitEvaluateAdminFragment

class EvaluateLoadMoreListener(private val waitEvaluateFragment: InspectWaitEvaluateAdminFragment) : b_2 {
    /**
     * currentPage is raised before the request, and the current search text is sent again with it.
     */
    override fun b(refreshLayout: j) {
        waitEvaluateFragment.currentPage++
        waitEvaluateFragment.mViewModel.getList(
            waitEvaluateFragment.currentPage, waitEvaluateFragment.view!!.findViewById<EditText>(
                ViewIds.et_search
            ).text.toString()
        )
    }
}
