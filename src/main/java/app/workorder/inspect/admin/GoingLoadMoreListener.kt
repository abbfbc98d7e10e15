package app.workorder.inspect.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectGoingAdminFragment

class GoingLoadMoreListener(private val fragment:InspectGoingAdminFragment): OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {
        // The page advances before the request, so on page 2 the call asks for page 3.
        fragment.page = fragment.page + 1
        fragment.page = fragment.page
        fragment.mViewModel.loadOrders(
            fragment.page,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
