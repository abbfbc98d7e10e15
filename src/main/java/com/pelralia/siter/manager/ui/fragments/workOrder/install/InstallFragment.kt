/*
 * Shows install work orders as a tab strip over a non-swipe pager. At construction it chooses,
 * from AppPrefs, between an admin set of three tabs and a service-staff set of four. initView
 * builds the tab titles and wires an adapter that reads the tab and fragment lists on demand, then
 * fills the fragment list, whose order must match the tabs. Order counts arrive through
 * OrderNumObserver, while a WorkOrderViewModel shared with the host activity supplies load state.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.resources.ViewIds
import app.workorder.install.LoadStateObserver
import app.workorder.install.OrderNumObserver
import app.workorder.install.TokenErrorObserver
import app.common.util.AppPrefs
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderNumData
import com.pelralia.siter.manager.model.vo.OrderTabData
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallCompleteAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallGoingAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallWaitAuditAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallWaitEvaluateAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallCompleteServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitAuditServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitCompleteServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitEvaluateServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitReceiveServiceFragment
import com.pelralia.siter.manager.widget.NoScrollViewPager
import com.google.android.material.tabs.TabLayout

/**
 * 安装工单
 */
class InstallFragment : AbstractFragment<InstallViewModel>() {

    /**
     * Index of the selected pager page, updated by the page-change listener in initPagers; it
     * stays 0 until the user changes pages.
     */
    var currentPosition = 0

    /*管理员工单数据*/
    var adminTabs: MutableList<OrderTabData> = ArrayList()
    /**
     * Filled in initView; entry i is the page shown under adminTabs[i], so both lists must keep
     * the same order and length.
     */
    private val adminFragmentList = ArrayList<Fragment>()

    /*服务人员工单数据*/
    var serviceTabs: MutableList<OrderTabData> = ArrayList()
    /**
     * Paired with serviceTabs the same way adminFragmentList is paired with adminTabs: entry i
     * backs tab i.
     */
    private val serviceFragmentList = ArrayList<Fragment>()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_tablayout
    }

    override fun providerVMClass(): Class<InstallViewModel>? = InstallViewModel::class.java

    /*0：管理员；1：服务人员*/
    val tabMode = if (!AppPrefs.instance.isAdmin()) 1 else 0

    /**
     * Each page fragment is built on first access only, so a fragment that initView never adds to
     * a list is never created.
     */
    private val fragment1: InstallGoingAdminFragment by lazy {
        InstallGoingAdminFragment()
    }

    private val fragment2: InstallWaitAuditAdminFragment by lazy {
        InstallWaitAuditAdminFragment()
    }

    private val fragment3: InstallWaitEvaluateAdminFragment by lazy {
        InstallWaitEvaluateAdminFragment()
    }

    private val fragment4: InstallCompleteAdminFragment by lazy {
        InstallCompleteAdminFragment()
    }

    private val fragment5: InstallWaitReceiveServiceFragment by lazy {
        InstallWaitReceiveServiceFragment()
    }

    private val fragment6: InstallWaitCompleteServiceFragment by lazy {
        InstallWaitCompleteServiceFragment()
    }

    private val fragment7: InstallWaitAuditServiceFragment by lazy {
        InstallWaitAuditServiceFragment()
    }

    private val fragment8: InstallWaitEvaluateServiceFragment by lazy {
        InstallWaitEvaluateServiceFragment()
    }

    private val fragment9: InstallCompleteServiceFragment by lazy {
        InstallCompleteServiceFragment()
    }

    override fun startObserve() {
        // Order counts are observed with the fragment's own lifecycle rather than the view's, so
        // deliveries follow the fragment until it is destroyed.
        mViewModel.getOrderNumbers().observe(this, OrderNumObserver(this))
        // Token errors and load state are observed with the view's lifecycle, so they stop
        // delivering when the fragment's view is destroyed.
        mViewModel.message.observe(viewLifecycleOwner, TokenErrorObserver(this))
        mLoadViewModel.state.observe(viewLifecycleOwner, LoadStateObserver(mLoadViewModel, this))
    }

    /**
     * Assigned in initView from the activity's ViewModelProvider, so every fragment in the same
     * activity gets the same instance; it must be assigned before startObserve reads state, or the
     * access throws.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel

    override fun initView() {
        // activity!! throws if the fragment is not attached to an activity.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        // initTabs and initPagers run before the fragment lists are filled; this relies on the
        // adapter calling getItem only later, when the pager asks for a page.
        initTabs()
        initPagers()
        when (tabMode) {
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

    private fun initTabs() {
        when (tabMode) {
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

        // From Android N the locales sit in a LocaleList whose first entry is the primary one;
        // older versions expose a single locale field.
        val language = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales.get(0).language
        } else{
            resources.configuration.locale.language
        }
        // Only an English locale switches the tab strip to scrollable, letting tabs keep their
        // natural width and scroll instead of being squeezed; other languages keep the layout's
        // mode.
        if (language == "en") {
            requireView().findViewById<TabLayout>(ViewIds.tabLayout).tabMode = TabLayout.MODE_SCROLLABLE
        }
    }

    private fun initPagers() {
        when (tabMode) {
            0 -> {
                // A limit equal to the tab count keeps every page alive off screen, so, for
                // example, the 3 admin pages are not destroyed while switching tabs.
                requireView().findViewById<NoScrollViewPager>(ViewIds.viewPager).offscreenPageLimit = adminTabs.size
                // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches
                // RESUMED; the others stop at STARTED.
                requireView().findViewById<NoScrollViewPager>(ViewIds.viewPager).adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getItem(position: Int): Fragment {
                        return adminFragmentList[position]
                    }

                    override fun getPageTitle(position: Int): CharSequence? {
                        // The title is the name and the count joined with no separator, e.g. a tab
                        // name "Processing" with num 3 gives "Processing3".
                        return adminTabs[position].tabName + adminTabs[position].orderNumData.num
                    }

                    override fun getCount(): Int {
                        // The page count comes from the tab list, so the fragment list needs at
                        // least as many entries, or getItem throws IndexOutOfBoundsException.
                        return adminTabs.size
                    }
                }
            }
            1 -> {
                requireView().findViewById<NoScrollViewPager>(ViewIds.viewPager).offscreenPageLimit = serviceTabs.size
                requireView().findViewById<NoScrollViewPager>(ViewIds.viewPager).adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getItem(position: Int): Fragment {
                        return serviceFragmentList[position]
                    }

                    override fun getPageTitle(position: Int): CharSequence? {
                        return serviceTabs[position].tabName + serviceTabs[position].orderNumData.num
                    }

                    override fun getCount(): Int {
                        return serviceTabs.size
                    }
                }
            }
        }

        // tabLayout开启Page监听
        requireView().findViewById<NoScrollViewPager>(ViewIds.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            // Only the selected index is tracked; the scroll callbacks are left empty.
            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
        })

        // Called last so TabLayout builds its tabs from the titles of the adapter just set, and
        // then keeps tab selection in step with page changes.
        requireView().findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(requireView().findViewById(ViewIds.viewPager))
    }

    /**
     * Nothing is loaded here; data comes in through the observers registered in startObserve.
     */
    override fun initData() {

    }
}
