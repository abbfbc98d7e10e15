package app.workorder.inspect.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.d_2
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectCompleteAdminFragment

class CompleteRefreshListener(private val completeFragment: InspectCompleteAdminFragment) :
    d_2 {
    /**
     * pageNum goes back to 1, so load-more pages count from the first page. The current search
     * text filters the request.
     */
    override fun a(refreshLayout: j) {
        completeFragment.pageNum = 1
        completeFragment.mViewModel.getList(
            1, completeFragment.view!!.findViewById<EditText>(
                ViewIds.et_search
            ).text.toString()
        )
    }
}
