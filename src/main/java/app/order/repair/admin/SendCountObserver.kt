package app.order.repair.admin

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitSendAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.resources.ViewIds

class SendCountObserver(private val fragment: RepairWaitSendAdminFragment) : Observer<Int> {

    override fun onChanged(count: Int) {
        // The emitted value goes to removeItem unchanged, before autoRefresh() runs on the refresh
        // layout.
        fragment.adapter.removeItem(count)
        val refreshLayout =
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
        refreshLayout.autoRefresh()
    }
}
