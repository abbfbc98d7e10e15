/*
 * Builds the maintenance work-order screen as a tab strip over a pager, with one of two tab sets
 * chosen from the stored admin flag. initView gets the activity-scoped work-order view model and
 * fills the tab list for the chosen mode. It then attaches a pager adapter that reads that list
 * and the matching fragment list by position, and only then fills the fragment list. Both lists
 * must keep the same length and order, because the adapter takes its page count from the tabs and
 * its pages from the fragments. startObserve wires the count, error and load-state live data to
 * observers that receive this fragment.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderNumData
import com.pelralia.siter.manager.model.vo.OrderTabData
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceCompleteAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceGoingAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitAuditAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitEvaluateAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceCompleteServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitAuditServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitCompleteServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitEvaluateServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitReceiveServiceFragment
import app.common.util.AppPrefs
import com.pelralia.siter.manager.widget.NoScrollViewPager
import com.google.android.material.tabs.TabLayout
import app.order.maintenance.MaintenanceEventObserver
import app.order.maintenance.MaintenanceOrderCountObserver
import app.order.maintenance.MaintenanceTokenObserver

class MaintenanceFragment : AbstractFragment<MaintenanceViewModel>() {

    override fun getLayoutResId(): Int = R.layout.fragment_tablayout

    // 0: admin tabs, 1: service tabs
    val mode = if (!AppPrefs.instance.isAdmin()) 1 else 0

    /**
     * Tab descriptors for each mode. initTabs fills only the list for the current mode, and every
     * entry starts with a count of 0.
     */
    var adminTabs = mutableListOf<OrderTabData>()
    var serviceTabs = mutableListOf<OrderTabData>()

    /**
     * Index of the last selected pager page, updated by the page-change listener. It stays 0 until
     * the user switches pages.
     */
    var currentPosition: Int = 0

    /**
     * Pages in tab order. getItem indexes these by position, so index i must match tab i: admin
     * position 1 is the PendingVerify tab and waitAuditAdminFragment.
     */
    private val adminFragments = ArrayList<Fragment>()
    private val serviceFragments = ArrayList<Fragment>()

    /**
     * Each page is created on first access through lazy, so only the fragments that initView adds
     * for the current mode are instantiated.
     */
    private val goingAdminFragment: MaintenanceGoingAdminFragment by lazy { MaintenanceGoingAdminFragment() }
    private val waitAuditAdminFragment: MaintenanceWaitAuditAdminFragment by lazy { MaintenanceWaitAuditAdminFragment() }
    private val waitEvaluateAdminFragment: MaintenanceWaitEvaluateAdminFragment by lazy { MaintenanceWaitEvaluateAdminFragment() }
    private val completeAdminFragment: MaintenanceCompleteAdminFragment by lazy { MaintenanceCompleteAdminFragment() }

    private val waitReceiveServiceFragment: MaintenanceWaitReceiveServiceFragment by lazy { MaintenanceWaitReceiveServiceFragment() }
    private val waitCompleteServiceFragment: MaintenanceWaitCompleteServiceFragment by lazy { MaintenanceWaitCompleteServiceFragment() }
    private val waitAuditServiceFragment: MaintenanceWaitAuditServiceFragment by lazy { MaintenanceWaitAuditServiceFragment() }
    private val waitEvaluateServiceFragment: MaintenanceWaitEvaluateServiceFragment by lazy { MaintenanceWaitEvaluateServiceFragment() }
    private val completeServiceFragment: MaintenanceCompleteServiceFragment by lazy { MaintenanceCompleteServiceFragment() }

    /**
     * Activity-scoped view model, shared with other fragments that ask ViewModelProviders for it
     * from the same activity. It must be set before startObserve reads it, or the lateinit access
     * throws.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel

    override fun initView() {
        // activity!! throws if the fragment is not attached when initView runs.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)

        // initTabs must run before initViewPager, because the adapter and offscreen limit take
        // their size from the tab list. Both read view!!, so the fragment's view must already
        // exist.
        initTabs()
        initViewPager()

        // Admin mode adds three pages and service mode adds four, matching the three and four tabs
        // added in initTabs.
        when (mode) {
            0 -> {
                adminFragments.add(goingAdminFragment)
                adminFragments.add(waitAuditAdminFragment)
                adminFragments.add(completeAdminFragment)
            }
            1 -> {
                serviceFragments.add(waitReceiveServiceFragment)
                serviceFragments.add(waitCompleteServiceFragment)
                serviceFragments.add(waitAuditServiceFragment)
                serviceFragments.add(completeServiceFragment)
            }
        }
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<MaintenanceViewModel>? = MaintenanceViewModel::class.java

    /**
     * The error and load-state observers are bound to this fragment's view lifecycle, so they are
     * removed when the view is destroyed.
     */
    override fun startObserve() {
        // Bound to the fragment's own lifecycle rather than the view lifecycle, so this observer
        // stays registered across view destruction and recreation.
        mViewModel.maintenanceCounts.observe(this, MaintenanceOrderCountObserver(this))

        mViewModel.errorMessage.observe(
            viewLifecycleOwner,
            MaintenanceTokenObserver(this)
        )

        mLoadViewModel.state.observe(
            viewLifecycleOwner,
            MaintenanceEventObserver(
                mLoadViewModel,
                this
            )
        )
    }

    /**
     * Fills the current mode's tab list in display order, then makes the tab strip scrollable when
     * the UI language is English.
     */
    private fun initTabs() {
        when (mode) {
            0 -> {
                adminTabs.add(
                    OrderTabData(
                        getString(R.string.processing),
                        OrderNumData(0, OrderState.Processing)
                    )
                )

                adminTabs.add(
                    OrderTabData(
                        getString(R.string.pending_verify),
                        OrderNumData(0, OrderState.PendingVerify)
                    )
                )

                adminTabs.add(
                    OrderTabData(
                        getString(R.string.has_completed),
                        OrderNumData(0, OrderState.Complete)
                    )
                )
            }
            1 -> {
                serviceTabs.add(
                    OrderTabData(
                        getString(R.string.pending_receive),
                        OrderNumData(0, OrderState.PendingReceive)
                    )
                )

                serviceTabs.add(
                    OrderTabData(
                        getString(R.string.pending_complete),
                        OrderNumData(0, OrderState.PendingComplete)
                    )
                )

                serviceTabs.add(
                    OrderTabData(
                        getString(R.string.pending_verify),
                        OrderNumData(0, OrderState.PendingVerify)
                    )
                )

                serviceTabs.add(
                    OrderTabData(
                        getString(R.string.has_completed),
                        OrderNumData(0, OrderState.Complete)
                    )
                )
            }
        }

        // API 24 and later expose a locale list, whose first entry is the primary locale. Older
        // versions only have the single locale field.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            resources.configuration.locale
        }

        // Only an English locale changes the tab mode. For any other language, the mode set in the
        // layout is kept.
        if (locale.language == "en") {
            view!!.findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_SCROLLABLE
        }
    }

    private fun initViewPager() {
        when (mode) {
            0 -> {
                // An offscreen limit equal to the tab count keeps every page alive once created,
                // so switching tabs does not recreate pages.
                view!!.findViewById<NoScrollViewPager>(R.id.viewPager).offscreenPageLimit =
                    adminTabs.size
                // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches
                // RESUMED and the other retained pages stay STARTED.
                view!!.findViewById<NoScrollViewPager>(R.id.viewPager).adapter =
                    object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                        override fun getCount(): Int {
                            return adminTabs.size
                        }

                        override fun getItem(position: Int): Fragment {
                            return adminFragments[position]
                        }

                        // The title is the tab name followed directly by its count, with no
                        // separator. A tab named N with count 5 reads N5, and every tab starts as
                        // N0.
                        override fun getPageTitle(position: Int): String {
                            return adminTabs[position].tabName + adminTabs[position].orderNumData.num
                        }
                    }

            }
            1 -> {
                view!!.findViewById<NoScrollViewPager>(R.id.viewPager).offscreenPageLimit =
                    serviceTabs.size
                view!!.findViewById<NoScrollViewPager>(R.id.viewPager).adapter =
                    object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                        override fun getCount(): Int {
                            return serviceTabs.size
                        }

                        override fun getItem(position: Int): Fragment {
                            return serviceFragments[position]
                        }

                        override fun getPageTitle(position: Int): String {
                            return serviceTabs[position].tabName + serviceTabs[position].orderNumData.num
                        }
                    }
            }
        }

        view!!.findViewById<NoScrollViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // setupWithViewPager builds the tabs from the adapter's page count and titles, so it must
        // come after the adapter is set.
        view!!.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(view!!.findViewById(R.id.viewPager))

        when (mode) {
            0 -> {
            }
            1 -> {
            }
        }
    }
}
