package app.workorder.inspect.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.d_2
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitEvaluateAdminFragment

class EvaluateRefreshListener(private val waitEvaluateFragment: InspectWaitEvaluateAdminFragment) : d_2 {
    /**
     * currentPage goes back to 1, so later load-more pages count from the first page. The current
     * search text filters the request.
     */
    override fun a(refreshLayout: j) {
        waitEvaluateFragment.currentPage = 1
        waitEvaluateFragment.mViewModel.getList(
            1, waitEvaluateFragment.view!!.findViewById<EditText>(
                ViewIds.et_search
            ).text.toString()
        )
    }
}
