/*
 * Shows overview data for one project, loading it when the page is first resumed and again each
 * time setProjectId is called. Its overview, message and error LiveData are routed to observer
 * classes.
 */
package com.pelralia.siter.manager.ui.fragments.overall

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import app.overall.listener.NetworkErrorObserver
import app.overall.listener.OverallTokenObserver
import app.overall.listener.OverviewInfoObserver

/**
 * @Description: 总览
 */
class OverallOverallFragment : AbstractFragment<OverallOverallViewModel>() {

    /**
     * Null until setProjectId runs, so a load made before that passes null.
     */
    private var projectId: String? = null

    /**
     * Stores the id so a later first-resume load uses it as well, then reloads at once.
     */
    fun setProjectId(pId: String?) {
        this.projectId = pId
        mViewModel.loadOverview(projectId)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_overall_overall
    }

    override fun initData() {

    }

    override fun initView() {
    }

    override fun onFirstResume() {
        super.onFirstResume()
        mViewModel.loadOverview(projectId)
    }

    override fun providerVMClass(): Class<OverallOverallViewModel> {
        return OverallOverallViewModel::class.java
    }

    override fun startObserve() {
        mViewModel.overviews.observe(viewLifecycleOwner, OverviewInfoObserver(this))
        mViewModel.messages.observe(viewLifecycleOwner, OverallTokenObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, NetworkErrorObserver(this))
    }

}
