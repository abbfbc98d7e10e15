/*
 * Search clicks with an empty box do nothing. Otherwise the click calls the refresh layout's
 * autoRefresh, which plays the refresh animation and calls the layout's refresh listener; this
 * class never calls the view model itself.
 */
package app.order.maintenance.service

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitAuditServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class AuditSearchClickListener(val fragment: MaintenanceWaitAuditServiceFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val content = fragment.requireView().findViewById<EditText>(ViewIds.et_search)
        if(content.text.toString().isNotEmpty()) {
            fragment.requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
        }
    }
}
