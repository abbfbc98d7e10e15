/*
 * Builds a tabbed project list where a TabLayout and a pager show one child list fragment per
 * ProjectState: not installed, installing, installed and overdue. initView sizes the status-bar
 * spacer, fills tabList, sets up the pager and tabs, then fills fragmentList, and the adapter
 * pairs the two lists by index. The view model's state, pageCount and message LiveData are handed
 * to listener classes, and the state and page count listeners also receive this fragment.
 */
package com.pelralia.siter.manager.ui.fragments.project

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.common.util.getLocale
import app.common.util.getStatusBarHeight
import app.project.listeners.ProjectApplyClickListener
import app.project.listeners.ProjectApplyListClickListener
import app.project.listeners.ProjectNameObserver
import app.project.listeners.ProjectPageCountObserver
import app.project.listeners.ProjectStateObserver
import com.gyf.immersionbar.ImmersionBar
import com.pelralia.base.base.BaseVMFragment
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.enums.ProjectState
import com.pelralia.siter.manager.model.vo.ProjectNumData
import com.pelralia.siter.manager.model.vo.ProjectTabData
import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectViewModel
import com.pelralia.siter.manager.widget.NoScrollViewPager
import com.google.android.material.tabs.TabLayout
import java.util.Locale

/**
 * 项目列表
 */
class ProjectFragment: BaseVMFragment<ProjectViewModel>() {

    val tabList = ArrayList<ProjectTabData>()

    /**
     * Filled at the end of initView, and the adapter reads it by position when asked, so its order
     * must stay NotInstalled, Installing, Installed, Overdue to line up with tabList.
     */
    private val fragmentList = ArrayList<Fragment>()

    /**
     * Each page is created on first access, which happens when initView adds it to fragmentList,
     * and the four pages differ only in the ProjectState they receive.
     */
    private val fragment1 : ProjectUninstallListFragment by lazy {
        ProjectUninstallListFragment.newInstance(ProjectState.NotInstalled)
    }

    private val fragment2 : ProjectUninstallListFragment by lazy {
        ProjectUninstallListFragment.newInstance(ProjectState.Installing)
    }

    private val fragment3 : ProjectUninstallListFragment by lazy {
        ProjectUninstallListFragment.newInstance(ProjectState.Installed)
    }

    private val fragment4 : ProjectUninstallListFragment by lazy {
        ProjectUninstallListFragment.newInstance(ProjectState.Overdue)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_project

    /**
     * initTabData must run before initViewPager, because offscreenPageLimit and the adapter's page
     * count both come from tabList.size.
     */
    override fun initView() {
        initStatusBar()
        initTabData()
        initViewPager()
        fragmentList.add(fragment1)
        fragmentList.add(fragment2)
        fragmentList.add(fragment3)
        fragmentList.add(fragment4)

        requireView().findViewById<TextView>(R.id.add).setOnClickListener(ProjectApplyListClickListener(this))
        requireView().findViewById<TextView>(R.id.search).setOnClickListener(ProjectApplyClickListener(this))
    }

    override fun initData() {

    }

    override fun providerVMClass(): Class<ProjectViewModel>? = ProjectViewModel::class.java

    override fun startObserve() {
        mViewModel.apply {
            // Observers are tied to this fragment's lifecycle.
            state.observe(this@ProjectFragment, ProjectStateObserver(this, this@ProjectFragment))
            pageCount.observe(this@ProjectFragment, ProjectPageCountObserver(this, this@ProjectFragment))
            message.observe(this@ProjectFragment, ProjectNameObserver(this))
        }
    }

    /**
     * Sets the spacer view's height to the real status bar height so content starts below it, then
     * asks ImmersionBar for light status bar icons; activity!! throws if the fragment is detached.
     */
    private fun initStatusBar(){
        requireView().findViewById<TextView>(R.id.statebar).apply {
            val statusBarHeight = getStatusBarHeight(activity!!)
            val layoutParams: ViewGroup.LayoutParams = layoutParams
            layoutParams.height = statusBarHeight
            this.layoutParams = layoutParams

            val immersionBar = ImmersionBar.with(this@ProjectFragment)
            immersionBar.statusBarDarkFont(false)
            immersionBar.init()
        }
    }

    private fun initViewPager(){
        // With four tabs the limit is 4, so every page stays alive once it has been created, while
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
        requireView().findViewById<NoScrollViewPager>(R.id.viewPager).offscreenPageLimit = tabList.size//跟tablayout绑定，设置界面缓存数量

        requireView().findViewById<NoScrollViewPager>(R.id.viewPager).adapter = object :FragmentPagerAdapter(

            childFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ){
            override fun getCount(): Int {
                return   tabList.size
            }
            override fun getItem(position: Int): Fragment {
                return  fragmentList[position]
            }
            // Name and count are joined with no separator, so a tab named X with num 5 shows X5,
            // and each count starts at 0 from initTabData.
            override fun getPageTitle(position: Int): CharSequence? {
                return  tabList[position].tabName  + tabList[position].projectNumData.num
            }
        }

        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById(R.id.viewPager))//将tab与viewpager绑定

        // Only the language code is compared, so any English region gets a scrollable tab strip,
        // and every other language gets fixed tabs.
        val language: String = getLocale(context!!.applicationContext).getLanguage()
        if (language == Locale.ENGLISH.getLanguage()) {
            requireView().findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            requireView().findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_FIXED//tabmode设置成静态，不可滑动
        }
    }

    private fun initTabData(){
        tabList.add(
            ProjectTabData(
                getString(R.string.tab_project_uninstall), ProjectNumData(
                    0,
                    ProjectState.NotInstalled
                )
            )
        )
        tabList.add(ProjectTabData(
            getString(R.string.tab_project_installing), ProjectNumData(
                0,
                ProjectState.Installing
            )
        ))
        tabList.add(ProjectTabData(
            getString(R.string.tab_project_mainternance), ProjectNumData(
                0,
                ProjectState.Installed
            )
        ))
        tabList.add(ProjectTabData(
            getString(R.string.tab_project_mainternance_out), ProjectNumData(
                0,
                ProjectState.Overdue
            )
        ))
    }
}
