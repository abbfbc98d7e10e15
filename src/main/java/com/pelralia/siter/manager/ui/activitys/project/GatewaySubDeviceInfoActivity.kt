/*
 * Shows one sensor-type device on the shared DeviceInfoActivity screen, loaded by the id passed
 * through Launcher.start. initView stores the "_id" extra in gatewayId. initData schedules a first
 * load with the pull-to-refresh spinner on, and fetchData asks the view model for the detail.
 * Results come back through three LiveData observers registered in startObserve, and
 * hideRefreshing turns the spinner off.
 */
package com.pelralia.siter.manager.ui.activitys.project

import android.app.Activity
import android.content.Intent
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.common.util.getColor2
import app.resources.ViewIds
import app.ui.project.listeners.BindNotifierListObserver
import app.ui.project.listeners.BindUserListObserver
import app.ui.project.listeners.GatewaySubDeviceInfoClickListener
import app.ui.project.listeners.GatewaySubDeviceInfoObserver
import app.ui.project.listeners.GatewaySubDeviceInfoRefreshListener

import com.pelralia.siter.manager.R

/**
 * 子设备信息
 */
class GatewaySubDeviceInfoActivity: DeviceInfoActivity<GatewaySubDeviceInfoActivityViewModel>(DeviceInfoActivity.DeviceType.SensorType) {



    companion object Launcher{
        fun start(activity: Activity, id:String){
            val intent = Intent()

            intent.putExtra("_id",id)
            intent.setClass(activity,GatewaySubDeviceInfoActivity::class.java)

            activity.startActivity(intent)
        }
    }


    override fun providerVMClass(): Class<GatewaySubDeviceInfoActivityViewModel> =GatewaySubDeviceInfoActivityViewModel::class.java


    /**
     * Holds the id passed to Launcher.start under "_id".
     */
    var gatewayId:String?=null

    override fun hideRefreshing() {
        findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).isRefreshing=false

    }

    /**
     * 获取数据
     */
    fun fetchData(){
        // A missing id is sent as "" rather than skipping the request.
        mViewModel.detail(gatewayId?:"")
    }

    override fun initData() {
        super.initData()

        // The spinner is switched on before the request so it shows while the detail loads.
        runOnIdle {
            findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).isRefreshing=true
            fetchData()
        }



    }

    override fun initView() {
        super.initView()

        // Read after super.initView(); this is null when the extra is absent, and fetchData then
        // sends "".
        gatewayId=intent.getStringExtra("_id")

        findViewById<TextView>(ViewIds.tv_edit_notifier).setOnClickListener(GatewaySubDeviceInfoClickListener(this))

        findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).setColorSchemeColors(getColor2(R.color.colorblue2))
        // Pull-to-refresh is handled by a listener that holds this activity.
        findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).setOnRefreshListener(GatewaySubDeviceInfoRefreshListener(this))
    }


    override fun startObserve() {
        super.startObserve()
        // Each observer is tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        mViewModel.deviceInfo.observe(this, GatewaySubDeviceInfoObserver(this))
        mViewModel.bindUsers.observe(this, BindUserListObserver(this))

        mViewModel.bindNotifiers.observe(this, BindNotifierListObserver(this))
    }


}
