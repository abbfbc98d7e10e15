/*
 * Reacts to a load-more pull on SubDeviceListFragment by calling refreshList(false); the refresh
 * listener passes true.
 */
package app.project.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.project.SubDeviceListFragment

class SubDeviceListLoadMoreListener(private val fragment: SubDeviceListFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.refreshList(false)
    }
}
