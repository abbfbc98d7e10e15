package app.workorder.install.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitAuditServiceFragment

class WaitAuditLoadMoreListener(private val fragment: InstallWaitAuditServiceFragment) :
    OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page advances before the request, e.g. page 3 becomes 4 and loadOrderList receives
        // 4.
        fragment.pageNum = fragment.pageNum + 1
        fragment.pageNum = fragment.pageNum
        fragment.mViewModel.getList(fragment.pageNum,fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
    
}
