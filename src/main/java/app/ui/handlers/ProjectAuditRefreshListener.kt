/*
 * On pull-to-refresh of the completed-audit list, posts a RefreshAuditCountEvent on the app
 * EventBus so its subscribers are notified. It then reloads the list through loadList.
 */
package app.ui.handlers

import app.common.util.EventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.model.event.RefreshAuditCountEvent
import com.pelralia.siter.manager.ui.fragments.my.ProjectAuditDoneListFragment

class ProjectAuditRefreshListener(val fragment: ProjectAuditDoneListFragment) : OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        EventBus.post(RefreshAuditCountEvent())
        fragment.loadList()
    }
}
