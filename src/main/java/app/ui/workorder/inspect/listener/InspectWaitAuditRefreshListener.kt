package app.ui.workorder.inspect.listener

import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitAuditServiceFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.d_2

class InspectWaitAuditRefreshListener(private val fragment: InspectWaitAuditServiceFragment):
    d_2 {
    override fun a(refreshLayout: j) {
        // Refresh always restarts at page 1, filtered by the current search box text.
        fragment.pageNum = 1
        fragment.mViewModel.getList(1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
