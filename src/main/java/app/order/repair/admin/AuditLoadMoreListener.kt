package app.order.repair.admin

import android.widget.EditText
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitAuditAdminFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import app.resources.ViewIds

class AuditLoadMoreListener(private val fragment: RepairWaitAuditAdminFragment) : OnLoadMoreListener {

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        // AuditListObserver advances the counter once a page has loaded, so a failed page is
        // asked for again. The call asks for the next page with the
        // current search text.
        fragment.page = fragment.page
        fragment.mViewModel.loadOrderList(
            fragment.page + 1,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
