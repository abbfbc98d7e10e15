package app.order.maintenance.admin

import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitAuditAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MaintenanceAuditCountObserver(private val fragment: MaintenanceWaitAuditAdminFragment) :
    Observer<Int> {
    /**
     * The observed value is an adapter position; the item is removed before the layout's
     * autoRefresh() call.
     */
    override fun onChanged(position: Int) {
        fragment.adapter.removeItem(position)
        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }
}
