package app.order.maintenance.admin

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceCompleteAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MaintenanceCompleteSearchClickListener(val fragment:MaintenanceCompleteAdminFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        // A click with an empty search box is ignored; otherwise autoRefresh() is called on the
        // layout.
        if (fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString().isNotEmpty()) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
        }
    }

}
