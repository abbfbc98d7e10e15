/*
 * Shows one project audit record. start() puts the id in the launch Intent and initView reads it
 * back. initData then queues loadDetail for when the activity is idle, and the view model's detail
 * LiveData drives showAuditDetail through the observer set in startObserve. The id is held in a
 * field between those steps, so initView must run before loadDetail.
 */
package com.pelralia.siter.manager.ui.activitys.my

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.MineProjectAuditData
import com.pelralia.siter.manager.ui.activitys.AbstractActivity
import app.common.util.formatDate
import kotlinx.android.synthetic.main.activity_audit_detail.*

/**
 * 项目审批详情页
 *
 */
class ProjectAuditDetailActivity : AbstractActivity<ProjectAuditDetailActivityViewModel>() {

    private var id: String? = null

    companion object {
        fun start(
            activity: Activity,
            id: String
        ) {
            val starter = Intent()
            // The "_id" key must match the one read in initView, or the screen loads with no id.
            starter.putExtra("_id", id)
            starter.setClass(activity, ProjectAuditDetailActivity::class.java)
            activity.startActivity(starter)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_audit_detail
    }

    override fun initView() {
        super.initView()

        id = intent.getStringExtra("_id")

        title_toolbar.setText(R.string.audit_detail)
    }

    override fun initData() {
        super.initData()
        runOnIdle { loadDetail() }
    }

    /**
     * 加载详情
     */
    private fun loadDetail() {
        // A missing id is sent as an empty string rather than skipping the request.
        mViewModel.loadDetail(id ?: "")
    }

    /**
     * 设置Provider
     */
    override fun providerVMClass(): Class<ProjectAuditDetailActivityViewModel>? =
        ProjectAuditDetailActivityViewModel::class.java

    /**
     * 监听数据
     */
    override fun startObserve() {
        super.startObserve()

        mViewModel.detail.observe(this, Observer { showAuditDetail(it) })
    }

    /**
     * 更新页面
     */
    fun showAuditDetail(data: MineProjectAuditData?) {
        tv_project.text = data?.name ?: ""
        tv_device_address.text =
            data?.let { "${it.country}${it.province}${it.city}${it.region}${it.address}" } ?: ""

        // A null time falls back to 0L and is still formatted, so missing data shows a formatted
        // zero timestamp instead of a blank.
        tv_time_of_apply.text = (data?.proposerTime ?: 0L).formatDate("yyyy.MM.dd HH:mm:ss")
        tv_applicant.text = " ${data?.proposer ?: ""} ${data?.proposerPhone ?: ""}"

        tv_time_of_audit.text = (data?.approvalTime ?: 0L).formatDate("yyyy.MM.dd HH:mm:ss")
        tv_result_of_audit.text = data?.approvalOpinionsName ?: ""
    }
}
