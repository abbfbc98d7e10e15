/*
 * Reacts to a load-more pull on a device list fragment by turning its select mode off; it sends no
 * paging request itself.
 */
package app.project.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.project.AbstractDeviceListFragment

class DeviceListLoadMoreListener(private val fragment: AbstractDeviceListFragment<*, *>) : OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.setSelectMode(false)
    }
}
