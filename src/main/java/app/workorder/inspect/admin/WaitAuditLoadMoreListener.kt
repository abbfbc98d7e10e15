package app.workorder.inspect.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.b_2
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitAuditAdminFragment

class WaitAuditLoadMoreListener(private val fragment: InspectWaitAuditAdminFragment): b_2 {
    override fun b(it: j) {
        // The page advances before the request, so when on page 2 the call asks for page 3.
        fragment.page = fragment.page + 1
        fragment.page = fragment.page
        fragment.mViewModel.getList(
            fragment.page,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
