/*
 * A pull-to-refresh on the pending-evaluation admin list resets to page 1 and asks for it again,
 * filtered by the search box text.
 */
package app.workorder.inspect.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitEvaluateAdminFragment

class EvaluateRefreshListener(private val waitEvaluateFragment: InspectWaitEvaluateAdminFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting here means a later load more asks for page 2. The list observer checks the
        // reply against 10 rows.
        waitEvaluateFragment.currentPage = 1
        waitEvaluateFragment.mViewModel.getList(
            1, waitEvaluateFragment.view!!.findViewById<EditText>(
                ViewIds.et_search
            ).text.toString()
        )
    }
}
