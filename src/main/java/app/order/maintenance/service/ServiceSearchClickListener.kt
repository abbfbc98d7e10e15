package app.order.maintenance.service

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitEvaluateServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ServiceSearchClickListener( private val fragment: MaintenanceWaitEvaluateServiceFragment): View.OnClickListener {
    /**
     * An empty search field makes the click do nothing; only non-empty text reaches the layout's
     * autoRefresh() call.
     */
    override fun onClick(v: View?) {
        if (fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString().isNotEmpty()) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
        }
    }
}
