package app.ui.workorder.inspect.listener

import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitCompleteServiceFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.d_2

class InspectWaitCompleteRefreshListener(private val fragment: InspectWaitCompleteServiceFragment):
    d_2 {
    override fun a(refreshLayout: j) {
        // Refresh resets page to 1 and reloads that page, filtered by the current search box text.
        fragment.page = 1
        fragment.mViewModel.getList(
            pageNum = 1,
            projectName = fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
