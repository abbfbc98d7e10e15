/*
 * Pull-to-refresh restarts the wait-evaluate list at page 1 with the current search text.
 */
package app.order.maintenance.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitEvaluateAdminFragment

class MaintenanceWaitEvaluateRefreshListener(val fragment: MaintenanceWaitEvaluateAdminFragment) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting first means the list observer, which only advances pageNum during a load-more,
        // checks the refreshed list against ten rows.
        fragment.pageNum = 1
        fragment.mViewModel.loadList(1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }

}
