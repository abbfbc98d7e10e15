package app.overall.listener

import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.d_2
import com.pelralia.siter.manager.ui.fragments.overall.OverallReportFragment

/**
 * 报警刷新监听器
 */
class ReportRefreshListener (
    private val fragment: OverallReportFragment
) : d_2 {
    override fun a(refreshLayout: j) {
        // projectId is read at call time, so the reload uses the current project filter.
        fragment.mViewModel.getList(fragment.projectId)
    }
}
