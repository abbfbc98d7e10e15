package app.workorder.inspect.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitAuditAdminFragment

class WaitAuditLoadMoreListener(private val fragment: InspectWaitAuditAdminFragment): OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {
        // The page advances before the request, so when on page 2 the call asks for page 3.
        fragment.page = fragment.page + 1
        fragment.page = fragment.page
        fragment.mViewModel.getList(
            fragment.page,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
