/*
 * Shows one project's details as four tabbed pages, built from the project id and name passed in
 * the launching Intent. start packs both values as extras, and initView reads them back before any
 * page fragment exists, because each lazy fragment property reads projectId on first access and
 * the first one also reads projectName. The four fragments feed a FragmentPagerAdapter on a
 * NoScrollViewPager. The TabLayout labels each page with the entry at the same index in tabTitles.
 */
package com.pelralia.siter.manager.ui.activitys.project

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.resources.ViewIds
import app.ui.project.listeners.ProjectInfoBackClickListener
import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForConnectionAdvanceListFragment
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForGatewayListFragment
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForSubDeviceAdvanceListFragment
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoFragment
import com.pelralia.siter.manager.widget.NoScrollViewPager
import com.google.android.material.tabs.TabLayout

class ProjectInfoActivity : BaseVMActivity<ProjectInfoViewModel>() {
    companion object Launcher {
        fun start(
            activity: Activity,
            projectId: String,
            projectName: String
        ) {
            // The keys "projectId" and "projectName" must match the keys initView reads; a
            // mismatch shows up there as empty strings through the ?: fallback, not as a crash.
            val intent = Intent()
            intent.putExtra("projectId", projectId)
            intent.putExtra("projectName", projectName)
            intent.setClass(activity, ProjectInfoActivity::class.java)
            activity.startActivity(intent)
        }
    }
    /**
     * Titles are matched to pages by position, so this order must follow the fragments list in
     * initView, and the array needs at least as many entries as pages or getPageTitle throws an
     * index error.
     */
    val tabTitles = arrayOf(
        R.string.basic_info,
        R.string.gateway_info,
        R.string.sub_device_info,
        R.string.connection_device_info
    )
    /**
     * Both are assigned only in initView; reading either earlier throws, and that includes any
     * first access to the lazy fragment properties below.
     */
    lateinit var projectName: String
    lateinit var projectId: String
    /**
     * lazy creates one instance per activity object, so the adapter returns the same fragment
     * every time getItem is asked for a given position.
     */
    private val mProjectInfoFragment: ProjectInfoFragment by lazy {
       ProjectInfoFragment.newInstance(projectName, projectId)
    }
    private val mProjectInfoForGatewayListFragment: ProjectInfoForGatewayListFragment by lazy {
        ProjectInfoForGatewayListFragment.newInstance(projectId)
    }
    private val mProjectInfoForInfoForSubDeviceFragment: ProjectInfoForSubDeviceAdvanceListFragment by lazy {
       ProjectInfoForSubDeviceAdvanceListFragment.newInstance(projectId, "")
    }
    private val mProjectInfoForConnectionListFragment: ProjectInfoForConnectionAdvanceListFragment by lazy {
        ProjectInfoForConnectionAdvanceListFragment.newInstance(projectId, "")
    }
    override fun getLayoutResId(): Int {
        return R.layout.activity_tablayout
    }

    override fun initData() {

    }

    override fun getBarColorId(): Int = R.color.colorWhite

    override fun initView() {
        // Missing extras become empty strings rather than null, so both lateinit fields are always
        // set before the fragments list forces the lazy properties.
        projectName = intent.getStringExtra("projectName") ?: ""
        projectId = intent.getStringExtra("projectId") ?: ""
        findViewById<TextView>(ViewIds.title_toolbar).text = projectName

        // Building this list forces all four lazy fragments, so it must come after projectName and
        // projectId are assigned above.
        val fragments = listOf<AbstractFragment<*>>(
            mProjectInfoFragment,
            mProjectInfoForGatewayListFragment,
            mProjectInfoForInfoForSubDeviceFragment,
            mProjectInfoForConnectionListFragment
        )

        findViewById<TabLayout>(ViewIds.tabLayout).tabMode = TabLayout.MODE_SCROLLABLE
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is moved to RESUMED,
        // and the other attached pages stop at STARTED.
        findViewById<NoScrollViewPager>(ViewIds.viewPager).adapter =
            object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(p0: Int): Fragment {
                    return fragments.get(p0)
                }

                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return getString(tabTitles[position])
                }
            }
        // setupWithViewPager builds the tabs from the adapter's getCount and getPageTitle, so the
        // adapter has to be set first.
        findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(findViewById<NoScrollViewPager>(ViewIds.viewPager))
        // The limit counts pages kept on each side of the current one; with 4 pages every page
        // stays within range, so no fragment is torn down while swiping.
        findViewById<NoScrollViewPager>(ViewIds.viewPager).offscreenPageLimit = fragments.size

        findViewById<TextView>(ViewIds.back_toolbar).setOnClickListener(
            ProjectInfoBackClickListener(this)
        )
    }



    override fun providerVMClass(): Class<ProjectInfoViewModel>? {
        return ProjectInfoViewModel::class.java
    }
}
