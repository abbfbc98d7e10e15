/*
 * Shows a work-order detail screen as three tabbed pages, one per entry in titleResIds. initView
 * sets the toolbar title and back-button listener, then wires a pager to fragmentList and links a
 * TabLayout to that pager. Page count and tab titles come from titleResIds, while page content
 * comes from fragmentList at the same index, so the two must stay in step.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.workorder.listeners.InstallServiceDetailCloseListener
import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallBasicInfoFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallDeviceInfoFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallGatewayInfoFragment
import com.pelralia.siter.manager.widget.NoScrollViewPager
import com.google.android.material.tabs.TabLayout

class InstallOrderDetailServiceActivity :
    BaseVMActivity<InstallOrderDetailServiceViewModel>() {
    /**
     * Title string ids in tab order. The size of this array sets both the page count and the
     * off-screen limit, so adding a page means adding a title here and a fragment to fragmentList
     * at the same index.
     */
    private val titleResIds = intArrayOf(
        R.string.basic_info,
        R.string.gateway_info,
        R.string.connection_device_info
    )
    /**
     * Filled in initView after the adapter is attached. getItem indexes it by position, so it must
     * hold one fragment per title before the pager first asks for a page, or the lookup is out of
     * range.
     */
    private val fragmentList = ArrayList<Fragment>()

    /**
     * Created on first access, which happens when initView adds it to fragmentList; that same
     * instance is then what the adapter returns.
     */
    private val fragment1 by lazy {
        InstallBasicInfoFragment()
    }

    private val fragment2 by lazy {
        InstallGatewayInfoFragment()
    }

    private val fragment3 by lazy {
        InstallDeviceInfoFragment()
    }

    override fun providerVMClass(): Class<InstallOrderDetailServiceViewModel> =InstallOrderDetailServiceViewModel::class.java

    override fun getBarColorId(): Int = R.color.colorWhite

    override fun getLayoutResId(): Int = R.layout.activity_tablayout

    override fun initData() {
       intent.getStringExtra("orderState")
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        findViewById<TextView>(R.id.title_toolbar).text = resources.getString(R.string.workorder)
        //设置点击事件
        findViewById<TextView>(R.id.back_toolbar).setOnClickListener(InstallServiceDetailCloseListener(this))
        //viewpager
        setupViewPager()
        // The order here must match titleResIds: the first, second and third fragments go under
        // the first, second and third titles.
        fragmentList.add(fragment1)
        fragmentList.add(fragment2)
        fragmentList.add(fragment3)
    }


    private fun setupViewPager() {

        findViewById<NoScrollViewPager>(R.id.viewPager).apply {
            // With three pages and a limit of three, every page stays within range of any selected
            // page, so once a fragment is created its view is not destroyed when the user switches
            // tabs.
            offscreenPageLimit = titleResIds.size
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED,
            // while the other attached pages stay at STARTED.
            adapter = object : FragmentPagerAdapter(
                supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount(): Int = titleResIds.size

                override fun getItem(position: Int): Fragment = fragmentList[position]

                // The qualified this is needed because inside the adapter object a plain this
                // refers to the adapter, not the activity that owns the resources.
                override fun getPageTitle(position: Int): CharSequence? =
                    this@InstallOrderDetailServiceActivity.resources.getString(titleResIds[position])

            }

        }
        //关联TabLayout
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<NoScrollViewPager>(R.id.viewPager))

    }


}
