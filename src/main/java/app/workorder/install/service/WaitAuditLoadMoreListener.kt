package app.workorder.install.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitAuditServiceFragment

class WaitAuditLoadMoreListener(private val fragment: InstallWaitAuditServiceFragment) :
    OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the next page, e.g. from page 3 loadOrderList receives 4. WaitAuditListObserver
        // advances the page once it has loaded, so a page that failed is asked for again.
        fragment.pageNum = fragment.pageNum
        fragment.mViewModel.getList(fragment.pageNum + 1,fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
    
}
