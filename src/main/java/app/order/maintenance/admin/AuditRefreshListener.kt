/*
 * Pull-to-refresh on the wait-audit list resets the fragment to its first page and reloads that
 * page with the current search text.
 */
package app.order.maintenance.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitAuditAdminFragment

class AuditRefreshListener(private val fragment: MaintenanceWaitAuditAdminFragment) : OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        //下拉刷新
        fragment.pageNo = 1
        // pageNo is reset before the request, so later load-more calls count from page 1.
        fragment.mViewModel.getList(
            1,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
