package app.order.repair.admin

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitSendAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.resources.ViewIds

class SendRefreshObserver(private val fragment: RepairWaitSendAdminFragment) : Observer<Boolean> {

    override fun onChanged(isRefresh: Boolean) {
        // Only true acts: the send dialog closes and autoRefresh() runs on the refresh layout;
        // false is ignored.
        if (isRefresh) {
            fragment.dialog?.dismiss()
            val refreshLayout =
                fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
            refreshLayout.autoRefresh()
        }
    }
}
