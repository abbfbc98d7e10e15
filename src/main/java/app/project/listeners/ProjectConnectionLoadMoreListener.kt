package app.project.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.b_2
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForConnectionListFragment

class ProjectConnectionLoadMoreListener(private val fragment: ProjectInfoForConnectionListFragment) : b_2 {

    override fun b(refreshLayout: j) {
        // Load-more passes false; the refresh listeners in this package pass true.
        fragment.loadDevices(false)
    }
}
