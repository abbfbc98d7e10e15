/*
 * Handles a position for RepairWaitReceiveServiceFragment. It removes that item from the adapter,
 * closes the reject dialog if one is held, then calls autoRefresh() so the list reloads.
 */
package app.workorder.repair.listeners

import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitReceiveServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class RepairReceiveDismissObserver(private val fragment: RepairWaitReceiveServiceFragment) : Observer<Int> {

    override fun onChanged(pos: Int) {
        fragment.adapter.removeItem(pos)
        // rejectDialog may be null, and then nothing is dismissed.
        fragment.rejectDialog?.dismiss()

        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }
}
