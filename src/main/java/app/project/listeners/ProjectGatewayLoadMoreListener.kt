package app.project.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.b_2
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForGatewayListFragment

class ProjectGatewayLoadMoreListener(private val fragment: ProjectInfoForGatewayListFragment) : b_2 {

    override fun b(refreshLayout: j) {
        // false marks load-more; the refresh listener passes true.
        fragment.loadData(false)
    }
}
