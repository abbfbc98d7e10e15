/*
 * Builds a tabbed pager of repair work-order lists whose set of tabs depends on whether the stored
 * preference marks the user as admin. initView fetches the activity-scoped WorkOrderViewModel,
 * builds the tab data, attaches a pager adapter and then fills the page fragment list for the same
 * role. The adapter serves pages from the fragment list and counts and titles from the tab list,
 * so both lists must match in length and order. startObserve wires LiveData from both view models
 * to observer objects that are handed this fragment.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.resources.ViewIds
import app.order.repair.LoginExpiredObserver
import app.order.repair.RepairStatusObserver
import app.order.repair.RepairTabCountObserver
import app.order.repair.ThrowableToastObserver
import app.common.util.AppPrefs
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderNumData
import com.pelralia.siter.manager.model.vo.OrderTabData
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairCompleteAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitAuditAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitCompleteAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitEvaluateAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitReceiveAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitSendAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairCompleteServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitAuditServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitCompleteServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitEvaluateServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitReceiveServiceFragment
import com.pelralia.siter.manager.widget.NoScrollViewPager
import com.google.android.material.tabs.TabLayout

class RepairFragment : AbstractFragment<RepairViewModel>() {

    /**
     * Index of the selected page, updated by the page change listener in setupViewPager; it starts
     * at 0, the first tab.
     */
    var pageIndex = 0
    /**
     * Tab titles and per-state counts for the admin role, each count starting at 0; filled only
     * when userRole is 0.
     */
    var adminTabs: MutableList<OrderTabData> = mutableListOf()
    var serviceTabs: MutableList<OrderTabData> = mutableListOf()
    /**
     * Page fragments in tab order; position i here must show the state of the tab at position i,
     * since the adapter indexes both lists with the same position.
     */
    private val adminFragments: MutableList<Fragment> = mutableListOf()
    private val serviceFragments: MutableList<Fragment> = mutableListOf()
    /**
     * Each page fragment is created on first access and then reused for the lifetime of this
     * RepairFragment.
     */
    val fragment1 by lazy { RepairWaitSendAdminFragment() }
    val fragment2 by lazy { RepairWaitReceiveAdminFragment() }
    val fragment3 by lazy { RepairWaitCompleteAdminFragment() }
    val fragment4 by lazy { RepairWaitAuditAdminFragment() }
    val fragment5 by lazy { RepairWaitEvaluateAdminFragment() }
    val fragment6 by lazy { RepairCompleteAdminFragment() }
    val fragment7 by lazy { RepairWaitReceiveServiceFragment() }
    val fragment8 by lazy { RepairWaitCompleteServiceFragment() }
    val fragment9 by lazy { RepairWaitAuditServiceFragment() }
    val fragment10 by lazy { RepairWaitEvaluateServiceFragment() }
    val fragment11 by lazy { RepairCompleteServiceFragment() }

    /**
     * Obtained from the activity, so it is shared with other fragments of that activity;
     * startObserve reads it, so initView must run first or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel

    // 0: admin tabs and pages, 1: service tabs and pages
    val userRole = if (!AppPrefs.isAdmin) 1 else 0


    override fun providerVMClass(): Class<RepairViewModel> = RepairViewModel::class.java

    override fun getLayoutResId(): Int = R.layout.fragment_tablayout

    /**
     * Tab data is built before setupViewPager because the offscreen page limit is read from the
     * tab list size at that moment.
     */
    override fun initView() {
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        initTabData()
        setupViewPager()
        when (userRole) {
            0 -> {//管理员
                // Five admin pages added in the same order as the five admin tabs.
                adminFragments.add(fragment1)
                adminFragments.add(fragment2)
                adminFragments.add(fragment3)
                adminFragments.add(fragment4)
                adminFragments.add(fragment6)
            }
            1 -> {//维修员
                // Four service pages for the four service tabs, in the same order.
                serviceFragments.add(fragment7)
                serviceFragments.add(fragment8)
                serviceFragments.add(fragment9)
                serviceFragments.add(fragment11)
            }
        }
    }

    override fun initData() {

    }

    override fun startObserve() {
        with(mViewModel) {
            // Owned by the fragment rather than its view, so this observer stays registered across
            // view recreation until the fragment itself is destroyed.
            orderNumList.observe(this@RepairFragment, RepairTabCountObserver(this@RepairFragment))
            // The fragment view is the owner here, so these observers are removed when the view
            // is destroyed.
            errorMessage.observe(viewLifecycleOwner, LoginExpiredObserver(this@RepairFragment))
            mException.observe(viewLifecycleOwner, ThrowableToastObserver.INSTANCE)
            with(mLoadViewModel) {
                // Inside this block, this is the activity-scoped WorkOrderViewModel, passed to the
                // observer together with the fragment.
                state.observe(viewLifecycleOwner, RepairStatusObserver(this, this@RepairFragment))
            }

        }
    }


    /**
     * Fills the tab list for the current role, one entry per order state with a count of 0; the
     * service role gets four tabs and no assign tab.
     */
    private fun initTabData() {
        when (userRole) {
            0 -> {
                adminTabs.add(OrderTabData(getString(R.string.pending_assign), OrderNumData(0, OrderState.PendingAssign)))
                adminTabs.add(OrderTabData(getString(R.string.pending_receive), OrderNumData(0, OrderState.PendingReceive)))
                adminTabs.add(OrderTabData(getString(R.string.pending_complete), OrderNumData(0, OrderState.PendingComplete)))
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

        // Android N (API 24) added a locale list; older versions only expose the single deprecated
        // locale field, so the first list entry stands in for it.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            resources.configuration.locale
        }
        // English labels switch the tabs to scrollable; view!! requires the fragment view to exist
        // already.
        if (locale.language == "en") {
            view!!.findViewById<TabLayout>(ViewIds.tabLayout).tabMode =
                    TabLayout.MODE_SCROLLABLE
        }
    }

    private fun setupViewPager() {
        when (userRole) {
            0 -> {
                // Keeping as many offscreen pages as there are tabs leaves every page attached
                // once created; with 5 admin tabs and a limit of 5, no page is torn down when
                // switching.
                view!!.findViewById<NoScrollViewPager>(ViewIds.viewPager).offscreenPageLimit = adminTabs.size
                view!!.findViewById<NoScrollViewPager>(ViewIds.viewPager).adapter = object :
                    FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getItem(position: Int): Fragment {
                        return adminFragments[position]
                    }

                    override fun getCount(): Int {
                        return adminTabs.size
                    }

                    override fun getPageTitle(position: Int): CharSequence? {
                        // The count is appended with no separator, so a tab named X with num 3 is
                        // titled X3; at start every title ends in 0.
                        return adminTabs[position].tabName + adminTabs[position].orderNumData.num
                    }
                }
            }
            1 -> {
                view!!.findViewById<NoScrollViewPager>(ViewIds.viewPager).offscreenPageLimit = serviceTabs.size
                view!!.findViewById<NoScrollViewPager>(ViewIds.viewPager).adapter = object :
                    FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getItem(position: Int): Fragment {
                        return serviceFragments[position]
                    }

                    override fun getCount(): Int {
                        return serviceTabs.size
                    }

                    override fun getPageTitle(position: Int): CharSequence? {
                        return serviceTabs[position].tabName + serviceTabs[position].orderNumData.num
                    }
                }
            }
        }
        // Records the selected page; the scroll callbacks do nothing.
        view!!.findViewById<NoScrollViewPager>(ViewIds.viewPager).addOnPageChangeListener(object :
                                                                                                     ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(p: Int) {
                pageIndex = p
            }
        })
        // Creates the tabs from the adapter's page titles, so it follows the adapter assignment
        // above.
        view!!.findViewById<TabLayout>(ViewIds.tabLayout)
            .setupWithViewPager(view!!.findViewById<NoScrollViewPager>(ViewIds.viewPager))
        // Admin tabs are always scrollable; service tabs become scrollable only through the
        // English check in initTabData.
        if (userRole == 0) {
            view!!.findViewById<TabLayout>(ViewIds.tabLayout).tabMode =
                    TabLayout.MODE_SCROLLABLE
        }
    }

}
