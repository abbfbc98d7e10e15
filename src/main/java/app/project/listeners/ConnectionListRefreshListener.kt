/*
 * On a pull-to-refresh gesture, asks the connection list fragment to reload its devices, always
 * passing true to loadDevices.
 */
package app.project.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForConnectionListFragment

class ConnectionListRefreshListener(private val fragment: ProjectInfoForConnectionListFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.loadDevices(true)
    }
}
