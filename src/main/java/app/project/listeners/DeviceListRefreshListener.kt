/*
 * Reacts to a pull-to-refresh on a device list fragment by turning its select mode on; it starts
 * no reload itself.
 */
package app.project.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.project.AbstractDeviceListFragment

class DeviceListRefreshListener(private val fragment: AbstractDeviceListFragment<*, *>) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.setSelectMode(true)
    }
}
