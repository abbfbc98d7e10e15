/*
 * Tapping the wait-audit search action starts the refresh layout's automatic refresh, so the list
 * reloads through the layout's refresh path.
 */
package app.order.maintenance.admin

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitAuditAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class AuditSearchClickListener(private val fragment: MaintenanceWaitAuditAdminFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An empty search box makes the tap do nothing.
        if (fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString().isNotEmpty())
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
                .autoRefresh()
    }
}
