package app.project.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.d_2
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForGatewayListFragment

class ProjectGatewayRefreshListener(private val fragment: ProjectInfoForGatewayListFragment) : d_2 {

    override fun a(refreshLayout: j) {
        // true marks a refresh; the load-more listener passes false.
        fragment.loadData(true)
    }
}
