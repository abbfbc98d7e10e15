package app.order.repair.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.b_2
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitCompleteAdminFragment

class CompleteLoadMoreListener2(val fragment: RepairWaitCompleteAdminFragment) : b_2 {
    override fun b(it: j) {
        // pageNum is raised before the request, so after page 1 the next load-more asks for page 2
        // with the current search text.
        fragment.pageNum++
        fragment.pageNum = fragment.pageNum
        fragment.mViewModel
            .getList(
                fragment.pageNum,
                fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
            )

    }


}
