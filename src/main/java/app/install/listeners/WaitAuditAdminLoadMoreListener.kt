package app.install.listeners

import app.resources.ViewIds

import android.widget.EditText
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.b_2
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallWaitAuditAdminFragment

class WaitAuditAdminLoadMoreListener(
    private val fragment: InstallWaitAuditAdminFragment
) : b_2 {
    override fun b(refreshLayout: j) {
        // The page is advanced before the request, so it already holds the page being fetched when
        // data arrives.
        fragment.page++
        fragment.page = fragment.page
        fragment.mViewModel.getList(fragment.page,fragment.view!!.findViewById<EditText>(app.resources.ViewIds.et_search).text.toString())
    }
}
