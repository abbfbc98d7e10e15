package app.project.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.d_2
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForConnectionListFragment

class ConnectionListRefreshListener(private val fragment: ProjectInfoForConnectionListFragment) : d_2 {
    override fun a(refreshLayout: j) {
        // Every refresh callback reloads devices, always passing true to loadDevices.
        fragment.loadDevices(true)
    }
}
