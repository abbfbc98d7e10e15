package app.order.maintenance.service

import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitReceiveServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ReceiveCountObserver(private val fragment: MaintenanceWaitReceiveServiceFragment): Observer<Int> {
    /**
     * The observed value is an adapter position; the item is removed before the layout's
     * autoRefresh() call.
     */
    override fun onChanged(position: Int) {
        fragment.adapter.removeItem(position)
        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }
}
