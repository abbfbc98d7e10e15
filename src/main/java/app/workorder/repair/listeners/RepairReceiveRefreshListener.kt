/*
 * Reloads the list of RepairWaitReceiveServiceFragment from the start. It asks the view model for
 * page 1, filtered by the current search box text.
 */
package app.workorder.repair.listeners

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitReceiveServiceFragment

class RepairReceiveRefreshListener(private val fragment: RepairWaitReceiveServiceFragment) : OnRefreshListener {

    override fun onRefresh(it: RefreshLayout) {
        // position must be back at 1 before results arrive, or the observer's position * 10 check
        // would misjudge a fresh first page.
        fragment.position = 1
        fragment.mViewModel.getList(1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
