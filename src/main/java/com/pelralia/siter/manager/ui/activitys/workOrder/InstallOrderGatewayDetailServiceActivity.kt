/*
 * Shows a gateway detail screen as two swipe-locked tabs, basic info and sub-device info, in a
 * NoScrollViewPager linked to a TabLayout. initView sets the toolbar, builds the pager through
 * initPager, and only then adds both fragments to fragmentList. The adapter reads its page count
 * and titles from titleResIds but its pages from fragmentList. The two must therefore hold the
 * same number of entries in the same order.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import app.resources.ViewIds
import app.workorder.listeners.InstallOrderGatewayDetailFinishListener

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallGatewayBasicInfoFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallSubDeviceInfoFragment
import com.pelralia.siter.manager.widget.NoScrollViewPager
import com.google.android.material.tabs.TabLayout

class InstallOrderGatewayDetailServiceActivity : BaseVMActivity<InstallOrderDetailServiceViewModel>() {
    override fun providerVMClass(): Class<InstallOrderDetailServiceViewModel> = InstallOrderDetailServiceViewModel::class.java
    /**
     * Order here sets tab order and page titles, and its size is the adapter's page count.
     */
    private val titleResIds = arrayOf(
        R.string.basic_info,
        R.string.sub_device_info
    )
    /**
     * Filled in initView after the adapter is attached; getItem indexes into it by position.
     */
    private val fragmentList = ArrayList<Fragment>()

    /**
     * lazy creates each fragment once, so the same instance is added to fragmentList and returned
     * by getItem.
     */
    private val fragment1 by lazy { InstallGatewayBasicInfoFragment() }
    private val fragment2 by lazy { InstallSubDeviceInfoFragment() }

    private fun initPager() {
        // A limit equal to the page count (2) keeps both pages alive while the user switches tabs.
        findViewById<NoScrollViewPager>(ViewIds.viewPager).offscreenPageLimit = titleResIds.size
        // With this behavior only the visible page's fragment reaches RESUMED; the other stays at
        // STARTED.
        findViewById<NoScrollViewPager>(ViewIds.viewPager).adapter = object: FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return titleResIds.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return resources.getString(titleResIds[position])
            }
        }
        // setupWithViewPager builds one tab per page from getPageTitle and keeps tab and page
        // selection in step.
        findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(findViewById<NoScrollViewPager>(ViewIds.viewPager))
    }

    override fun getLayoutResId(): Int = R.layout.activity_tablayout

    override fun initView() {
        findViewById<TextView>(ViewIds.title_toolbar).text = "${resources.getString(R.string.gateway)}${resources.getString(R.string.detail)}"
        findViewById<TextView>(ViewIds.back_toolbar).setOnClickListener(InstallOrderGatewayDetailFinishListener(this))
        initPager()
        // Order must match titleResIds: basic info first, sub-device info second.
        fragmentList.run {
            add(fragment1)
            add(fragment2)
        }

    }

    override fun getBarColorId(): Int = R.color.colorWhite

    override fun initData() {

    }
}
