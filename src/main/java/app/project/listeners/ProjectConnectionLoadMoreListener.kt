/*
 * Reacts to a load-more pull on the connection device list by calling the fragment's loadDevices
 * with false; paging itself is left to the fragment.
 */
package app.project.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForConnectionListFragment

class ProjectConnectionLoadMoreListener(private val fragment: ProjectInfoForConnectionListFragment) : OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.loadDevices(false)
    }
}
