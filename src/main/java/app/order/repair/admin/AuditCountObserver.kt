/*
 * Takes each Int from observed data as the item to drop: the fragment's adapter removes it, and
 * the refresh layout then starts a refresh to reload the list.
 */
package app.order.repair.admin

import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitAuditAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class AuditCountObserver(val fragment: RepairWaitAuditAdminFragment) : Observer<Int> {
    override fun onChanged(it: Int) {
        fragment.adapter.removeItem(it)
        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()

    }

}
