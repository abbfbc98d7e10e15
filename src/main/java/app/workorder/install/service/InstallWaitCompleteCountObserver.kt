package app.workorder.install.service

import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitCompleteServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class InstallWaitCompleteCountObserver(
    private val fragment: InstallWaitCompleteServiceFragment
) : Observer<Int> {

    /**
     * position must be a valid adapter index. The item is removed before autoRefresh() is called on
     * the refresh layout.
     */
    public override fun onChanged(position: Int) {
        fragment.adapter.removeItem(position)
        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }
}
