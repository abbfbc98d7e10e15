/*
 * Hosts two tab pages, an overview page and a report page, in a ViewPager linked to a TabLayout,
 * under a spacer sized to the status bar. initView sets up the pager and spinner first and fills
 * fragmentList last, and the pager adapter reads that list only when it is asked for a page.
 * Clicks, spinner selections and view model LiveData are all handed to listener and observer
 * classes that receive this fragment.
 */
package com.pelralia.siter.manager.ui.fragments.overall

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.gyf.immersionbar.ImmersionBar
import com.pelralia.siter.manager.R
import app.adapter.listener.OverviewProjectSpinnerAdapter
import com.pelralia.siter.manager.model.vo.OverviewProjectData
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import app.common.util.getStatusBarHeight
import app.overall.listener.MessageClickListener
import app.overall.listener.OverallExportClickListener
import app.overall.listener.ProjectListObserver
import app.overall.listener.SpinnerItemClickListener
import app.overall.listener.TokenExpiredObserver
import kotlinx.android.synthetic.main.fragment_overall.*

/**
 * @Description: 总览
 */
class OverallFragment : AbstractFragment<OverallViewModel>() {

    // Sets the page count and the tab titles, so its order must match the order of fragmentList.
    private val titles = arrayOf(R.string.overall, R.string.report)

    private val fragmentList = ArrayList<Fragment>()

    val fragment1: OverallOverallFragment by lazy { OverallOverallFragment() }
    val fragment2: OverallReportFragment by lazy { OverallReportFragment() }

    lateinit var adapter: OverviewProjectSpinnerAdapter

    override fun getLayoutResId(): Int {
        return R.layout.fragment_overall
    }

    override fun initData() {

    }

    override fun initView() {
        initStatusBar()
        initViewPager()
        initSpinner()

        message.setOnClickListener(MessageClickListener(this))
        spinner.setOnClickListener(OverallExportClickListener(this))

        fragmentList.add(fragment1)
        fragmentList.add(fragment2)
    }

    fun initSpinner() {
        spinner.setMyText(resources.getString(R.string.all_project))
        // The spinner starts with an empty project list, and activity!! throws if the fragment is
        // detached.
        adapter = OverviewProjectSpinnerAdapter(activity!!, ArrayList<OverviewProjectData>())
        spinner.setAdapter(adapter)
        spinner.setOnItemSelectedListener(SpinnerItemClickListener(this))
    }

    override fun providerVMClass(): Class<OverallViewModel> {
        return OverallViewModel::class.java
    }

    fun initStatusBar() {
        val layoutParams = statebar.layoutParams
        // Gives the spacer the status bar's height so that the content begins below it.
        layoutParams.height = getStatusBarHeight(context!!)
        statebar.layoutParams = layoutParams

        ImmersionBar.with(this).apply {
            // False selects light status bar icons.
            statusBarDarkFont(false)
            init()
        }
    }

    fun initViewPager() {
        // With two pages, this limit keeps both pages' views alive when the user switches tabs.
        viewPager.offscreenPageLimit = titles.size
        // Only the visible page is resumed, so OverallOverallFragment's onFirstResume load waits
        // until its tab is first shown.
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getPageTitle(position: Int): String {
                return getString(titles[position])
            }
        }
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun startObserve() {
        // These observers use the fragment's view as lifecycle owner, so they are removed when the
        // view is destroyed.
        mViewModel.getProjects().observe(viewLifecycleOwner, ProjectListObserver(this))
        mViewModel.getErrorMessage().observe(viewLifecycleOwner, TokenExpiredObserver(this))
    }

}
