package app.ui.workorder.inspect.listener

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.b_2
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitReceiveServiceFragment

class InspectReceiveLoadMoreListener(private val fragment: InspectWaitReceiveServiceFragment) : b_2 {
    override fun b(refreshLayout: j) {
        // Incremented before the request so the list observer checks the page just requested.
        fragment.pageNum += 1
        fragment.pageNum = fragment.pageNum
        fragment.getViewModel().getList(fragment.pageNum, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
