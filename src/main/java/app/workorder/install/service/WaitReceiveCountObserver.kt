/*
 * When an Int arrives, passes it to the adapter's removeItem, dismisses rejectDialog when it is
 * non-null, then starts autoRefresh on the refresh layout; null throws.
 */
package app.workorder.install.service

import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitReceiveServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class WaitReceiveCountObserver(private val fragment: InstallWaitReceiveServiceFragment) :
    Observer<Int> {
    override fun onChanged(it: Int?) {
        fragment.adapter.removeItem(it!!)
        fragment.rejectDialog?.dismiss()
        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }
}
