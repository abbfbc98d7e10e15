package app.ui.workorder.inspect.listener

import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitReceiveServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class InspectReceiveCountObserver(private val fragment: InspectWaitReceiveServiceFragment) : Observer<Int> {
    override fun onChanged(t: Int?) {
        // t!! throws on a null value; the item is removed before autoRefresh() runs on the layout.
        fragment.adapter.removeItem(t!!)
        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }
}
