/*
 * Pull-to-refresh reloads the wait-audit list from page 1 using the current search box text.
 */
package app.workorder.install.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitAuditServiceFragment

class WaitAuditRefreshListener(private val fragment: InstallWaitAuditServiceFragment) :
    OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // pageNum is reset before the request so later load-more calls count on from page 1.
        fragment.pageNum = 1
        fragment.mViewModel.getList(1,fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
    
}
