/*
 * Restarts the list on pull to refresh. The fragment's page goes back to 1 and page 1 is requested
 * with the current search box text, so the data observer's page checks start again from one.
 */
package app.install.listeners

import app.resources.ViewIds

import android.widget.EditText
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallCompleteAdminFragment

class CompleteAdminRefreshListener(
    private val fragment: InstallCompleteAdminFragment
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.page = 1
        fragment.mViewModel.getList(1,fragment.view!!.findViewById<EditText>(app.resources.ViewIds.et_search).text.toString())
    }
}
