package app.order.repair.admin

import android.view.View
import android.widget.EditText
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitAuditAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.resources.ViewIds

class AuditSearchClickListener(private val fragment: RepairWaitAuditAdminFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val editText = fragment.view!!.findViewById<EditText>(ViewIds.et_search)
        // An empty search box makes the click a no-op; only non-empty text leads to autoRefresh()
        // on the refresh layout.
        if (editText.text.toString().isNotEmpty()) {
            val refreshLayout = fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
            refreshLayout.autoRefresh()
        }
    }
}
