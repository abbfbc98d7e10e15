/*
 * Shows project audits in two tabs, each a ProjectAuditDoneListFragment built for one AuditType,
 * inside a NoScrollViewPager linked to a TabLayout. initView registers for RefreshAuditCountEvent
 * before it builds the pager. Each such event makes the view model reload the audit count, which
 * ProjectAuditCountObserver watches once startObserve has run. The registration is keyed by
 * this.toString() and removed with the same key in onDestroy.
 */
package com.pelralia.siter.manager.ui.activitys.my

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.resources.ViewIds
import app.my.listeners.ProjectAuditCountObserver
import app.common.util.EventBus
import app.common.util.TraceLog
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.event.RefreshAuditCountEvent
import com.pelralia.siter.manager.model.vo.AuditType
import com.pelralia.siter.manager.ui.activitys.AbstractActivity
import com.pelralia.siter.manager.ui.fragments.my.ProjectAuditDoneListFragment
import com.pelralia.siter.manager.widget.NoScrollViewPager
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers

class ProjectAuditActivity : AbstractActivity<ProjectAuditViewModel>() {

    companion object{
        fun start(activity: Activity){
            val intent= Intent()
            intent.setClass(activity, ProjectAuditActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Built with AuditType.Done, this fragment becomes the second page.
     */
    private val projectAuditTodoListFragment  by lazy { ProjectAuditDoneListFragment.newInstance(
        AuditType.Done
    ) }
    private val projectAuditDoneListFragment  by lazy { ProjectAuditDoneListFragment.newInstance(
        AuditType.ToDo
    ) }
    /**
     * Looked up by page position, so its order and size must match the fragments list in initView.
     */
    private val tabTitleIds= arrayOf(
        R.string.wait_to_audit,
        R.string.audited)

    override fun getLayoutResId() = R.layout.activity_tablayout

    override fun initView() {
        super.initView()
        initBus()
        findViewById<TextView>(ViewIds.title_toolbar).text= getString(R.string.project_audit)
        val fragments= listOf(projectAuditDoneListFragment,projectAuditTodoListFragment)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, and the
        // others are held at started.
        findViewById<NoScrollViewPager>(ViewIds.viewPager).adapter=object :FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getPageTitle(position: Int):CharSequence {
                return getString(tabTitleIds[position])
            }

        }
        findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(findViewById(ViewIds.viewPager))
        //设置viewpager缓存页面
        findViewById<NoScrollViewPager>(ViewIds.viewPager).offscreenPageLimit=fragments.size
    }

    /**
     * 监听审核数量刷新事件（先是出错回调，后是事件回调）
     */
    private fun initBus(){
        // The main dispatcher lets the event callback reach the view model on the UI thread.
        EventBus.register(this.toString(), Dispatchers.Main, RefreshAuditCountEvent::class.java, {
            TraceLog.logCoroutine("initBus $it")
        },{
            TraceLog.logCoroutine("initBus $it")
            refreshAuditCount()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this.toString())
    }

    override fun providerVMClass() = ProjectAuditViewModel::class.java

    override fun startObserve() {
        super.startObserve()
        mViewModel.auditCount.observe(this,
            ProjectAuditCountObserver(
                this
            )
        )
    }

    /**
     * The reloaded count reaches the observer registered in startObserve.
     */
    private fun refreshAuditCount() = mViewModel.loadAuditCount()
}
