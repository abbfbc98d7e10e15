/*
 * Reacts to a pull-to-refresh on the gateway list by calling loadData(true); the load-more
 * listener for the same fragment passes false.
 */
package app.project.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForGatewayListFragment

class ProjectGatewayRefreshListener(private val fragment: ProjectInfoForGatewayListFragment) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.loadData(true)
    }
}
