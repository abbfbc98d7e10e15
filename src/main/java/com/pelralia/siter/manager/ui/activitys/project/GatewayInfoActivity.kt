/*
 * Shows a gateway's details as two swipeable tabs, basic info and sub-device info, under a toolbar
 * titled with the gateway detail string. Launcher.start passes the gateway and project ids as
 * intent extras. initView reads them back into gatewayId and projectId before it touches the two
 * lazy fragments, which capture those ids when they are first built. The fragment list, the title
 * array and the pager adapter all depend on the same index order.
 */
package com.pelralia.siter.manager.ui.activitys.project

import android.app.Activity
import android.content.Intent
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import app.resources.ViewIds
import app.ui.project.listeners.GatewayInfoBackClickListener

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.project.GatewayInfoFragment
import com.pelralia.siter.manager.ui.fragments.project.GatewaySubDeviceAdvanceListFragment
import com.pelralia.siter.manager.widget.NoScrollViewPager
import com.google.android.material.tabs.TabLayout

class GatewayInfoActivity: BaseVMActivity<ProjectInfoViewModel>() {


    companion object Launcher{
        /**
         * The keys "_id" and "_Pid" must match the ones initView reads, or the fragments receive
         * empty ids.
         */
        fun start(activity: Activity,gatewayId: String,projectId: String){
            val intent =Intent()
            intent.putExtra("_id",gatewayId)
            intent.putExtra("_Pid",projectId)
            intent.setClass(activity,GatewayInfoActivity::class.java)
            activity.startActivity(intent)
        }
    }


    override fun providerVMClass(): Class<ProjectInfoViewModel>? =ProjectInfoViewModel::class.java

    override fun getLayoutResId(): Int = R.layout.activity_tablayout

    override fun getBarColorId(): Int = R.color.colorWhite

    /**
     * Built on first access, so gatewayId and projectId must be assigned before this is read; a
     * null id is passed as "".
     */
    private val mGatewayInfoFragment:GatewayInfoFragment by lazy {
        GatewayInfoFragment.newInstance(gatewayId ?: "",projectId ?: "")
    }

    private val mGatewaySubDeviceFragment:GatewaySubDeviceAdvanceListFragment by lazy {
        // The arguments go in project-then-gateway order here, the reverse of the info fragment's.
        GatewaySubDeviceAdvanceListFragment.newInstance(projectId ?: "",gatewayId ?: "")
    }

    /**
     * Index 0 titles the info fragment and index 1 the sub-device fragment, in the same order as
     * fms.
     */
    private val tabTitles = arrayOf(R.string.basic_info, R.string.sub_device_info)

    override fun initData() {

    }

    var gatewayId:String?=null
    var projectId:String?=null
    override fun initView() {

        // A missing extra becomes "" rather than null, so the lazy fragments never see null.
        gatewayId=intent.getStringExtra("_id")?: ""
        projectId=intent.getStringExtra("_Pid")?:""
        findViewById<TextView>(ViewIds.title_toolbar).text=getString(R.string.gateway_detail)


        // Reading the lazy properties here creates both fragments with the ids assigned just
        // above.
        val fms= listOf(mGatewayInfoFragment,mGatewaySubDeviceFragment)
        findViewById<NoScrollViewPager>(ViewIds.viewPager).adapter=object : FragmentPagerAdapter(supportFragmentManager,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
            override fun getItem(position: Int): Fragment {
                return fms[position]
            }

            override fun getCount(): Int =fms.size

            override fun getPageTitle(position: Int): CharSequence? {
                return getString(tabTitles[position])
            }
        }
        // Runs after the adapter is set, so the tabs take their labels from getPageTitle.
        findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(findViewById<NoScrollViewPager>(ViewIds.viewPager))
        // With two pages and a limit of 2, neither fragment is destroyed when the user switches
        // tabs.
        findViewById<NoScrollViewPager>(ViewIds.viewPager).offscreenPageLimit=fms.size

        findViewById<TextView>(ViewIds.back_toolbar).setOnClickListener(GatewayInfoBackClickListener(this))


    }





}
