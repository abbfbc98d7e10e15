/*
 * Handles pull to refresh for the waiting-to-receive list: page goes back to 1, and page 1 is
 * requested with the current search text.
 */
package app.workorder.install.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitReceiveServiceFragment

class ReceiveRefreshListener(
    private val fragment: InstallWaitReceiveServiceFragment,
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // ReceiveListObserver then measures the list size against 1 * 10.
        fragment.page = 1
        fragment.mViewModel.getList(
            1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
