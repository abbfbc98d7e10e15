/*
 * Removes the entry for each emitted Int from the wait audit adapter, then starts a refresh so the
 * list is loaded again.
 */
package app.workorder.inspect.admin

import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitAuditAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class WaitAuditCountObserver(private val fragment: InspectWaitAuditAdminFragment) : Observer<Int> {
    override fun onChanged(t: Int?) {
        fragment.adapter.removeItem(t!!)
        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }
}
