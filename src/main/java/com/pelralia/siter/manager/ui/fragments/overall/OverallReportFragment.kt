/*
 * Shows a project's overview reports in a pull-to-refresh list and sends a tapped row's report
 * code and position to the view model for deletion. A refresh starts on first resume and again
 * after setProjectId. The refresh listener and the four observers each get this fragment so they
 * can call back into it.
 */
package com.pelralia.siter.manager.ui.fragments.overall

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.overall.listener.CancelReportObserver
import app.overall.listener.OverallReportErrorObserver
import app.overall.listener.ReportListObserver
import app.overall.listener.ReportRefreshListener
import app.overall.listener.ReportTokenObserver
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OverviewReportAdapter
import com.pelralia.siter.manager.model.vo.OverviewReportData
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.fragment_list_no_search.*

/**
 *  项目总览报告列表，点击条目删除该报告
 */
class OverallReportFragment : AbstractFragment<OverallReportViewModel>() {

    @JvmField
    var projectId: String? = null

    override fun getLayoutResId(): Int = R.layout.fragment_list_no_search

    override fun initData() {

    }

    override fun initView() {
        initRefresh()

        // The adapter starts empty, so no rows show until data is loaded; activity!! throws if the
        // fragment is detached at this point.
        adapter = OverviewReportAdapter(activity!!, mutableListOf<OverviewReportData>())
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter
        // Of the five click arguments only the position and item are used, and the same position
        // comes back through deletePosition after a successful delete.
        adapter.itemClickListener = { _, i, position, item, _ ->
            mViewModel.delete(item.code,position)
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // Runs the refresh listener without a user pull, so the first load happens on its own.
        smartRefreshLayout.autoRefresh()
    }

    private fun initRefresh() {
        // Both automatic and manual load-more are off, so pull-to-refresh is the only way to
        // reload.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(ReportRefreshListener(this))
        smartRefreshLayout.setEnableLoadMore(false)
    }

    fun finishRefresh() {
        smartRefreshLayout.finishRefresh()
    }

    override fun startObserve() {
        // These observers use the fragment's view as lifecycle owner, so they are removed when the
        // view is destroyed.
        mViewModel.dataList.observe(viewLifecycleOwner, ReportListObserver(this))
        mViewModel.deletePosition.observe(viewLifecycleOwner,CancelReportObserver(this))
        mViewModel.errorMessage.observe(viewLifecycleOwner,ReportTokenObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner,OverallReportErrorObserver(this))
    }

    // The id is stored before refreshing so the refresh uses the new project; smartRefreshLayout
    // comes from the inflated layout, so the view must exist when this is called.
    fun setProjectId(projectId: String?) {
        this.projectId = projectId
        smartRefreshLayout.autoRefresh()
    }

    override fun providerVMClass(): Class<OverallReportViewModel> {
        return OverallReportViewModel::class.java
    }

    lateinit var adapter: OverviewReportAdapter
}
