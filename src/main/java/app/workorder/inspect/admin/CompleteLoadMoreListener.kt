package app.workorder.inspect.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.b_2
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectCompleteAdminFragment

class CompleteLoadMoreListener(private val completeFragment: InspectCompleteAdminFragment) :
    b_2 {
    /**
     * pageNum is raised before the request, and the current search text is sent again with it.
     */
    override fun b(refreshLayout: j) {
        completeFragment.pageNum++
        completeFragment.mViewModel.getList(
            completeFragment.pageNum, completeFragment.view!!.findViewById<EditText>(
                ViewIds.et_search
            ).text.toString()
        )
    }
}
