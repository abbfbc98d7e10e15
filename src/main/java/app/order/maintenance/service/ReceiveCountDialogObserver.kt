package app.order.maintenance.service

import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitReceiveServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ReceiveCountDialogObserver(private val fragment: MaintenanceWaitReceiveServiceFragment): Observer<Int> {
    override fun onChanged(position: Int) {
        fragment.adapter.removeItem(position)
        // rejectDialog may be null, and then dismiss is skipped; the item is still removed
        // either way.
        fragment.rejectDialog?.dismiss()
        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }
}
