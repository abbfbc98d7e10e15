/*
 * Links the search button to the refresh listener: autoRefresh starts the layout's refresh, which
 * reloads page 1 with the search text.
 */
package app.workorder.repair.listeners

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitAuditServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// Starts a refresh when the search field is not empty.
class RepairWaitAuditSearchClickListener(private val fragment: RepairWaitAuditServiceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With an empty field a tap does nothing, and the list stays as last loaded.
        if (fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString().isNotEmpty()) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
        }
    }
}
