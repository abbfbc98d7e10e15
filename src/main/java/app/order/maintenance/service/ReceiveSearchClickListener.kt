package app.order.maintenance.service

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitReceiveServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ReceiveSearchClickListener(private val fragment: MaintenanceWaitReceiveServiceFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        // An empty search field makes the click do nothing; only non-empty text reaches the
        // layout's autoRefresh() call.
        if (fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString().isNotEmpty()) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
        }

    }
}
