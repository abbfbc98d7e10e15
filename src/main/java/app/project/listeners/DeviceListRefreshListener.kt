package app.project.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.d_2
import com.pelralia.siter.manager.ui.fragments.project.AbstractDeviceListFragment

class DeviceListRefreshListener(private val fragment: AbstractDeviceListFragment<*, *>) : d_2 {

    override fun a(refreshLayout: j) {
        // Refresh reuses setSelectMode with true; load-more passes false.
        fragment.setSelectMode(true)
    }
}
