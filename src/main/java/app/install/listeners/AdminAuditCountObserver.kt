/*
 * Observes an Int and removes the adapter item it names, then calls autoRefresh on the fragment's
 * refresh layout so the admin audit list is loaded again.
 */
package app.install.listeners

import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallWaitAuditAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class AdminAuditCountObserver(private val fragment: InstallWaitAuditAdminFragment) :
    Observer<Int> {
    override fun onChanged(integer: Int) {
        fragment.adapter.removeItem(integer)
        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }

}
