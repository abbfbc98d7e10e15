package app.project.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.b_2
import com.pelralia.siter.manager.ui.fragments.project.AbstractDeviceListFragment

class DeviceListLoadMoreListener(private val fragment: AbstractDeviceListFragment<*, *>) : b_2 {

    override fun b(refreshLayout: j) {
        // Load-more reuses setSelectMode with false; refresh passes true.
        fragment.setSelectMode(false)
    }
}
