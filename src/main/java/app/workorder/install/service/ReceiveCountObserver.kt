/*
 * Removes the adapter item named by the observed Int from the waiting-to-receive list, then calls
 * autoRefresh on the refresh layout so the list is loaded again.
 */
package app.workorder.install.service

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitReceiveServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.resources.ViewIds

class ReceiveCountObserver(
    private val fragment: InstallWaitReceiveServiceFragment,
) : Observer<Int> {
    override fun onChanged(integer: Int?) {
        fragment.adapter.removeItem(integer!!)
        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }

}
