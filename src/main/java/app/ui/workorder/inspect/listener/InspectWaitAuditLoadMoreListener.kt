package app.ui.workorder.inspect.listener

import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitAuditServiceFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.b_2

class InspectWaitAuditLoadMoreListener(private val fragment: InspectWaitAuditServiceFragment):
    b_2 {
    override fun b(refreshLayout: j) {
        // The page is advanced before the request, so the observer's pageNum * 10 check uses the
        // new page.
        fragment.pageNum++
        fragment.pageNum = fragment.pageNum
        fragment.mViewModel.getList(fragment.pageNum, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
