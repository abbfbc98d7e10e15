/*
 * Pull to refresh restarts paging: pageNum goes back to 1 before page 1 is asked for with the
 * current search text, so AuditListObserver's size check counts from the first page again.
 */
package app.order.maintenance.service

import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitAuditServiceFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class AuditRefreshListener(val fragment: MaintenanceWaitAuditServiceFragment) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.pageNum = 1
        fragment.mViewModel.getList(1, fragment.requireView().findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
