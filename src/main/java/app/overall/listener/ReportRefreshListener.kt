/*
 * On pull-to-refresh, has the report fragment's view model reload the list for the fragment's
 * current project id.
 */
package app.overall.listener

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.overall.OverallReportFragment

/**
 * 报警刷新监听器
 */
class ReportRefreshListener (
    private val fragment: OverallReportFragment
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.mViewModel.getList(fragment.projectId)
    }
}
