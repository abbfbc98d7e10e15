/*
 * Restarts the list of RepairWaitEvaluateServiceFragment from the first page. It asks the view
 * model for page 1, filtered by the text currently in the search box.
 */
package app.workorder.repair.listeners

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitEvaluateServiceFragment

class RepairEvaluateRefreshListener(private val fragment: RepairWaitEvaluateServiceFragment) : OnRefreshListener {

    override fun onRefresh(it: RefreshLayout) {
        // Resetting pageNum here keeps the list observer's pageNum * 10 check aligned with a fresh
        // first page.
        fragment.pageNum = 1
        fragment.mViewModel.getList(1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
