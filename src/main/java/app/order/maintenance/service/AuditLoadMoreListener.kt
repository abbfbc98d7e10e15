package app.order.maintenance.service

import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitAuditServiceFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class AuditLoadMoreListener(val fragment: MaintenanceWaitAuditServiceFragment) : OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page advances before the request, so after page 1 the next call asks for page 2 with
        // the current search text.
        fragment.pageNum++
        // the page is passed through its setter once more
        fragment.pageNum = fragment.pageNum
        fragment.mViewModel.getList(fragment.pageNum, fragment.requireView().findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
