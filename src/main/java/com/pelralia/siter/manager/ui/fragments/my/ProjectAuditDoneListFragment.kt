/*
 * Shows the audit list for one AuditType, which is read in onCreate from the arguments that
 * newInstance sets. The first resume and pull-to-refresh go through ProjectAuditRefreshListener.
 * loadList asks the view model for the type's list, and ProjectAuditDoneObserver receives the
 * audits LiveData. initView reads auditType, so it must run after onCreate has set it, or the
 * lateinit access throws.
 */
package com.pelralia.siter.manager.ui.fragments.my

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.handlers.ProjectAuditDoneObserver
import app.ui.handlers.ProjectAuditRefreshListener
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.ProjectAuditAdapterDemo
import com.pelralia.siter.manager.model.vo.AuditType
import com.pelralia.siter.manager.ui.activitys.my.ProjectAuditDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_recycleview_advance.*

/**
 * 项目审核列表
 *
 */
class ProjectAuditDoneListFragment : AbstractFragment<ProjectAuditViewModel>() {

    companion object {
        fun newInstance(auditType: AuditType) = ProjectAuditDoneListFragment().apply {
            // The enum is stored as its string value under "_type", the same key onCreate reads
            // back.
            arguments = bundleOf("_type" to auditType.value)
        }
    }

    lateinit var adapter: ProjectAuditAdapterDemo
    private lateinit var auditType: AuditType


    override fun getLayoutResId(): Int {
        return R.layout.fragment_recycleview_advance
    }

    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The dimension is truncated to whole pixels for the item spacing.
        recyclerView.addItemDecoration(SpaceItemDecoration(resources.getDimension(R.dimen.dp_16).toInt()))
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(ProjectAuditRefreshListener(this@ProjectAuditDoneListFragment))
        adapter = ProjectAuditAdapterDemo(auditType = auditType)
        adapter.itemClickListener = { _, _, data ->
            ProjectAuditDetailActivity.start(requireActivity(), data.id)
        }
        recyclerView.adapter = adapter
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // Starts the refresh animation and fires the refresh listener, so the list loads once
        // without a user pull.
        smartRefreshLayout.autoRefresh()
    }

    override fun onVisible() {
        super.onVisible()
        // Each time the fragment becomes visible, any pending load-more state is ended.
        smartRefreshLayout.finishLoadMore()
    }

    fun loadList() {
        mViewModel.listAudit(auditType.value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        auditType = when (arguments?.getString("_type")) {
            AuditType.Done.value -> AuditType.Done
            AuditType.ToDo.value -> AuditType.ToDo
            else -> error("错误的我的审核类型")
        }
    }

    override fun providerVMClass(): Class<ProjectAuditViewModel> = ProjectAuditViewModel::class.java

    override fun startObserve() {
        super.startObserve()
        mViewModel.audits.observe(this, ProjectAuditDoneObserver(this))
    }

    fun setNoDataVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        no_data.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
