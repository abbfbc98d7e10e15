package app.order.maintenance.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.d_2
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitAuditAdminFragment

/**
 * Pull-to-refresh goes back to page 1 and keeps the current search text as the filter.
 */
class AuditRefreshListener(private val fragment: MaintenanceWaitAuditAdminFragment) : d_2 {
    override fun a(it: j) {
        //下拉刷新
        fragment.pageNo = 1
        fragment.mViewModel.getList(
            1,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
