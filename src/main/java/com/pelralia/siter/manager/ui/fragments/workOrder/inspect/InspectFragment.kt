/*
 * Builds a role-dependent tab screen of inspection work orders: admins get three pages and service
 * staff get four. initView fills the tab data first, then the pager adapter, then the child
 * fragment lists, and the adapter reads the tab list for the page count and titles and the
 * fragment list for the page content. Each tab's title joins its name and its order count, and the
 * tab strip takes those titles from the adapter.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import app.resources.ViewIds
import app.workorder.inspect.InspectRefreshObserver
import app.workorder.inspect.OrderNumObserver
import app.workorder.inspect.TokenExpiredObserver
import app.common.util.AppPrefs

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderNumData
import com.pelralia.siter.manager.model.vo.OrderTabData
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectCompleteAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectGoingAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitAuditAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitEvaluateAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectCompleteServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitAuditServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitCompleteServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitEvaluateServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitReceiveServiceFragment
import com.pelralia.siter.manager.widget.NoScrollViewPager
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList
import java.util.Locale

class InspectFragment : AbstractFragment<InspectViewModel>() {

    /**
     * Taken from the activity's ViewModel store, so it is the same instance that other fragments
     * in that activity get; it is assigned in initView, and startObserve reads it.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel

    // 当前是哪种角色 0:管理员,1:服务人员
    val roleType: Int = if (!AppPrefs.instance.isAdmin()) 1 else 0

    override fun providerVMClass() = InspectViewModel::class.java

    override fun getLayoutResId() = R.layout.fragment_tablayout

    /**
     * The tab lists start empty and only the one matching roleType is filled, so the other stays
     * empty for the fragment's lifetime.
     */
    var adminTabs: MutableList<OrderTabData> = mutableListOf()
    var serviceTabs: MutableList<OrderTabData> = mutableListOf()
    /**
     * Index of the last page selected in the pager; it stays 0 until the user changes page.
     */
    var currentPage = 0

    // 管理员应该展示 3个 fragment
    private val adminFragmentList = ArrayList<Fragment>()

    // 服务人员应该展示4个 fragment
    private val serviceFragmentList = ArrayList<Fragment>()

    /**
     * Each page fragment is created lazily, on its first add to a page list, so only the pages for
     * the current role are ever built.
     */
    private val fragment1 by lazy { InspectGoingAdminFragment() }
    private val fragment2 by lazy { InspectWaitAuditAdminFragment() }
    private val fragment3 by lazy { InspectWaitEvaluateAdminFragment() }
    private val fragment4 by lazy { InspectCompleteAdminFragment() }
    private val fragment5 by lazy { InspectWaitReceiveServiceFragment() }
    private val fragment6 by lazy { InspectWaitCompleteServiceFragment() }
    private val fragment7 by lazy { InspectWaitAuditServiceFragment() }
    private val fragment8 by lazy { InspectWaitEvaluateServiceFragment() }
    private val fragment9 by lazy { InspectCompleteServiceFragment() }

    /**
     * The pager adapter is set before the page lists are filled; this works because getItem reads
     * the list only when the pager asks for a page.
     */
    override fun initView() {
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        initTabs()
        initViewPager()
        // Position i in each page list must match position i in the tab list of the same role,
        // because getCount uses the tab list and getItem indexes the page list.
        when (roleType) {
            0 -> {
                adminFragmentList.add(fragment1)
                adminFragmentList.add(fragment2)
                adminFragmentList.add(fragment4)
            }
            1 -> {
                serviceFragmentList.add(fragment5)
                serviceFragmentList.add(fragment6)
                serviceFragmentList.add(fragment7)
                serviceFragmentList.add(fragment9)
            }
        }
    }

    override fun initData() {}

    override fun startObserve() {
        // Order counts follow this fragment's lifecycle; the other two observers follow its view's
        // lifecycle and are removed with the view.
        mViewModel.orders.observe(this, OrderNumObserver(this))
        mViewModel.message.observe(viewLifecycleOwner, TokenExpiredObserver(this))
        mLoadViewModel.state.observe(viewLifecycleOwner, InspectRefreshObserver(mLoadViewModel, this))
    }

    /**
     * Each tab starts with a count of 0 and an OrderState that pairs it with an order status.
     */
    private fun initTabs() {
        when (roleType) {
            0 -> {
                adminTabs.add(OrderTabData(getString(R.string.processing), OrderNumData(0, OrderState.Processing)))
                adminTabs.add(OrderTabData(getString(R.string.pending_verify), OrderNumData(0, OrderState.PendingVerify)))
                adminTabs.add(OrderTabData(getString(R.string.has_completed), OrderNumData(0, OrderState.Complete)))
            }
            1 -> {
                serviceTabs.add(OrderTabData(getString(R.string.pending_receive), OrderNumData(0, OrderState.PendingReceive)))
                serviceTabs.add(OrderTabData(getString(R.string.pending_complete), OrderNumData(0, OrderState.PendingComplete)))
                serviceTabs.add(OrderTabData(getString(R.string.pending_verify), OrderNumData(0, OrderState.PendingVerify)))
                serviceTabs.add(OrderTabData(getString(R.string.has_completed), OrderNumData(0, OrderState.Complete)))
            }
        }

        // On API 24 and later the primary locale is the first entry of the locale list; older
        // versions read the single deprecated locale field.
        val locale: Locale = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            resources.configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            resources.configuration.locale
        }
        // 英文下处理滚动
        if (locale.language == "en") {
            // Non-English locales keep the tab mode set in the layout; view!! throws if this runs
            // before the fragment's view exists.
            view!!.findViewById<TabLayout>(ViewIds.tabLayout).tabMode = TabLayout.MODE_SCROLLABLE
        }
    }

    private fun initViewPager() {
        when (roleType) {
            0 -> {
                // With the limit equal to the tab count (3 for admin, 4 for service), every page
                // stays attached and none are destroyed while the user switches tabs.
                view!!.findViewById<NoScrollViewPager>(ViewIds.viewPager).offscreenPageLimit = adminTabs.size
                // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed;
                // the other attached pages stay at most started.
                view!!.findViewById<NoScrollViewPager>(ViewIds.viewPager).adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getCount(): Int = adminTabs.size

                    // The page list must hold at least getCount() entries by the time the pager
                    // requests pages, or this index throws.
                    override fun getItem(position: Int): Fragment = adminFragmentList[position]

                    // Name and count are joined with no separator, so a tab named "A" with a count
                    // of 3 shows "A3".
                    override fun getPageTitle(position: Int): CharSequence? =
                            adminTabs[position].tabName + adminTabs[position].orderNumData.num
                }
            }
            1 -> {
                view!!.findViewById<NoScrollViewPager>(ViewIds.viewPager).offscreenPageLimit = serviceTabs.size
                view!!.findViewById<NoScrollViewPager>(ViewIds.viewPager).adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getCount(): Int = serviceTabs.size

                    override fun getItem(position: Int): Fragment = serviceFragmentList[position]

                    override fun getPageTitle(position: Int): CharSequence? =
                            serviceTabs[position].tabName + serviceTabs[position].orderNumData.num
                }
            }
        }
        // Only page selection is used; scroll callbacks are left empty.
        view!!.findViewById<NoScrollViewPager>(ViewIds.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // p is the index of the newly selected page, from 0 to getCount() - 1.
            override fun onPageSelected(p: Int) {
                currentPage = p
            }

        })
        // This runs after the adapter is set, so the tab strip builds one tab per adapter page and
        // takes each tab's text from getPageTitle.
        view!!.findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(view!!.findViewById<NoScrollViewPager>(ViewIds.viewPager))
    }
}
