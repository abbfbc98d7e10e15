/*
 * Starts a pull refresh of the audit-waiting list by resetting pageNum to 1 and asking the view
 * model for page 1, filtered by the current search box text.
 */
package app.ui.workorder.inspect.listener

import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitAuditServiceFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class InspectWaitAuditRefreshListener(private val fragment: InspectWaitAuditServiceFragment):
    OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting pageNum keeps the list observer's pageNum * 10 check tied to the first page.
        fragment.pageNum = 1
        fragment.mViewModel.getList(1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
