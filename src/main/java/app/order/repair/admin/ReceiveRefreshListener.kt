/*
 * Pull-to-refresh reloads the list from its first page, filtered by the current search text.
 */
package app.order.repair.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitReceiveAdminFragment

/**
 * 下拉刷新
 */
class ReceiveRefreshListener(val fragment: RepairWaitReceiveAdminFragment) : OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        // Resetting the page count keeps two things in step with the reload: the list observer's
        // ten-per-page check, and the next load more, which asks for page 2.
        fragment.pageNum = 1
        fragment.mViewModel.getList(1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }

}
