/*
 * Reacts to a load-more pull on the uninstall list by calling loadData(false); the matching
 * refresh listener passes true instead.
 */
package app.project.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.project.ProjectUninstallListFragment

class ProjectUninstallLoadMoreListener(private val fragment: ProjectUninstallListFragment) : OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.loadData(false)
    }
}
