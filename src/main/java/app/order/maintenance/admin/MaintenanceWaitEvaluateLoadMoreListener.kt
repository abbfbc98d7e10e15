package app.order.maintenance.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.b_2
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitEvaluateAdminFragment

class MaintenanceWaitEvaluateLoadMoreListener (val fragment: MaintenanceWaitEvaluateAdminFragment): b_2 {

    override fun b(refreshLayout: j) {
        // Incremented before the request, so it names the page being fetched. After a refresh, the
        // first load-more asks for page 2.
        fragment.pageNum += 1
        fragment.pageNum = fragment.pageNum
        fragment.mViewModel.loadList(fragment.pageNum, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }

}
