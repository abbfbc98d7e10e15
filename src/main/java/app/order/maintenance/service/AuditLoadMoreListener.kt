package app.order.maintenance.service

import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitAuditServiceFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class AuditLoadMoreListener(val fragment: MaintenanceWaitAuditServiceFragment) : OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the next page with the current search text. AuditListObserver advances the page
        // once it has loaded, so a page that failed is asked for again.
        // the page is passed through its setter once more
        fragment.pageNum = fragment.pageNum
        fragment.mViewModel.getList(fragment.pageNum + 1, fragment.requireView().findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
