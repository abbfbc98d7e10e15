package app.ui.workorder.inspect.listener

import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitReceiveServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class InspectReceiveCountDismissObserver(private val fragment: InspectWaitReceiveServiceFragment) : Observer<Int> {
    override fun onChanged(t: Int?) {
        fragment.adapter.removeItem(t!!)
        // rejectDialog may be null; the safe call then skips dismissal, while the removal and
        // autoRefresh() still run.
        val dialog = fragment.rejectDialog
        dialog?.dismiss()
        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
            .autoRefresh()
    }
}
