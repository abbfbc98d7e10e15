package app.ui.handlers

import app.common.util.EventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.d_2
import com.pelralia.siter.manager.model.event.RefreshAuditCountEvent
import com.pelralia.siter.manager.ui.fragments.my.ProjectAuditDoneListFragment

class ProjectAuditRefreshListener(val fragment: ProjectAuditDoneListFragment) : d_2 {
    override fun a(it: j) {
        // Posts the count event before reloading, so audit counts refresh with the list.
        EventBus.post(RefreshAuditCountEvent())
        fragment.loadList()
    }
}
