/*
 * Restarts the completed repair list from its first page, filtered by the current search text.
 */
package app.workorder.repair.listeners

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairCompleteServiceFragment

// Pull-to-refresh: reloads the first page with the current search text.
class RepairCompleteRefreshListener(
    private val fragment: RepairCompleteServiceFragment
) : OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        // Reset before the request so the list observer compares the result against a single page
        // of 10.
        fragment.pageNum = 1
        fragment.mViewModel.getList(
            1,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
