package app.workorder.repair.listeners

import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitReceiveServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class RepairReceiveAdapterObserver(private val fragment: RepairWaitReceiveServiceFragment) : Observer<Int> {

    /**
     * Drops the item at pos from the adapter, then calls autoRefresh() on the refresh layout.
     */
    override fun onChanged(pos: Int) {
        fragment.adapter.removeItem(pos)
        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }
}
