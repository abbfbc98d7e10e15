/*
 * A pull-to-refresh on the completed-orders admin list asks for page 1 again, using whatever text
 * is in the search box.
 */
package app.workorder.inspect.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectCompleteAdminFragment

class CompleteRefreshListener(private val completeFragment: InspectCompleteAdminFragment) :
    OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets the counter before the request. The list observer then measures the reply against
        // 1 × 10 rows.
        completeFragment.pageNum = 1
        completeFragment.mViewModel.getList(
            1, completeFragment.view!!.findViewById<EditText>(
                ViewIds.et_search
            ).text.toString()
        )
    }
}
