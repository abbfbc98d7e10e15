/*
 * Handles a load-more gesture on the wait-audit list by asking the fragment's view model for the
 * following page, filtered by the text in the search box.
 */
package app.order.maintenance.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitAuditAdminFragment

class AuditLoadMoreListener(private val fragment: MaintenanceWaitAuditAdminFragment):OnLoadMoreListener{
    override fun onLoadMore(it: RefreshLayout) {
        //当前页支持加载更多
        fragment.pageNo = fragment.pageNo
        // Requests pageNo + 1 without storing it here, so with pageNo at 3, page 4 is fetched.
        fragment.mViewModel
            .getList(
                fragment.pageNo + 1,
                fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
            )
    }
}
