/*
 * Reacts to a load-more pull on the gateway list by calling loadData(false); the refresh listener
 * for the same fragment passes true.
 */
package app.project.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForGatewayListFragment

class ProjectGatewayLoadMoreListener(private val fragment: ProjectInfoForGatewayListFragment) : OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.loadData(false)
    }
}
