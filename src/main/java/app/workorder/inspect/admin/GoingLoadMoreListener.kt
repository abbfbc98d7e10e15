package app.workorder.inspect.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.b_2
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectGoingAdminFragment

class GoingLoadMoreListener(private val fragment:InspectGoingAdminFragment): b_2 {
    override fun b(it: j) {
        // The page advances before the request, so on page 2 the call asks for page 3.
        fragment.page = fragment.page + 1
        fragment.page = fragment.page
        fragment.mViewModel.loadOrders(
            fragment.page,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
