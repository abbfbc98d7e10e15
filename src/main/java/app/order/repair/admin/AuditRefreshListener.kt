package app.order.repair.admin

import android.widget.EditText
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitAuditAdminFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.d_2
import app.resources.ViewIds

class AuditRefreshListener(private val fragment: RepairWaitAuditAdminFragment) : d_2 {

    override fun a(it: j) {
        // The page resets to 1 before loading, so later load-more calls count on from the first
        // page.
        fragment.page = 1
        fragment.mViewModel.loadOrderList(
            1,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
