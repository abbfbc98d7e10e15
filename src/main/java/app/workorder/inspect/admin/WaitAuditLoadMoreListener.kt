package app.workorder.inspect.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitAuditAdminFragment

class WaitAuditLoadMoreListener(private val fragment: InspectWaitAuditAdminFragment): OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {
        // Asks for the next page; WaitAuditListObserver advances page once it has loaded, so a
        // page that failed is asked for again.
        fragment.page = fragment.page
        fragment.mViewModel.getList(
            fragment.page + 1,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
