package app.install.listeners

import app.resources.ViewIds

import android.widget.EditText
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallWaitAuditAdminFragment

class WaitAuditAdminLoadMoreListener(
    private val fragment: InstallWaitAuditAdminFragment
) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the next page; AdminAuditListObserver advances the page once it has loaded, so a
        // page that failed is asked for again.
        fragment.page = fragment.page
        fragment.mViewModel.getList(fragment.page + 1,fragment.view!!.findViewById<EditText>(app.resources.ViewIds.et_search).text.toString())
    }
}
