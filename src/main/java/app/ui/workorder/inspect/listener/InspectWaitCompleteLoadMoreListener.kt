package app.ui.workorder.inspect.listener

import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitCompleteServiceFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.b_2

class InspectWaitCompleteLoadMoreListener(private val fragment: InspectWaitCompleteServiceFragment):
    b_2 {
    override fun b(refreshLayout: j) {
        // The page is raised before loading, so the list observer's page * 10 check matches the
        // requested page.
        fragment.page++
        fragment.page = fragment.page
        fragment.mViewModel.getList(
            pageNum = fragment.page,
            projectName = fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
