/*
 * Shows the details of one sensor device, identified by the "_id" extra that start puts on the
 * intent. initView reads that id into deviceId, hides the gateway fields, and wires
 * pull-to-refresh and the notifier edit button. initData schedules loadDeviceInfo through
 * runOnIdle. startObserve registers observers for the view model's deviceInfo, users and
 * notifiers.
 */
package com.pelralia.siter.manager.ui.activitys.project

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.util.getColor2
import app.resources.ViewIds
import app.ui.project.listeners.ProjectConnectionDeviceInfoClickListener
import app.ui.project.listeners.ProjectConnectionDeviceInfoDataObserver
import app.ui.project.listeners.ProjectConnectionDeviceInfoRefreshListener
import app.ui.project.listeners.ProjectConnectionDeviceNotifierObserver
import app.ui.project.listeners.ProjectConnectionDeviceUserObserver
import com.pelralia.siter.manager.R

class ProjectConnectionDeviceInfoActivity:
    DeviceInfoActivity<ProjectConnectionDeviceInfoActivityViewModel>(DeviceInfoActivity.DeviceType.SensorType) {

    /**
     * Stays null until initView reads the extra, and remains null if the intent carries no "_id".
     */
    var deviceId: String? = null

    companion object {
        fun start(activity: Activity, id: String) {
            activity.startActivity(Intent().apply {
                // The "_id" key must match the one read in initView, or deviceId stays null.
                putExtra("_id", id)

                setClass(activity, ProjectConnectionDeviceInfoActivity::class.java)
            })
        }
    }

    override fun hideRefreshing() {
        findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).isRefreshing = false
    }

    fun loadDeviceInfo() {
        // A null deviceId is turned into an empty string, so loadDetail always receives a non-null
        // id.
        mViewModel.loadDetail(id = deviceId?: "")
    }

    override fun initData() {
        super.initData()

        runOnIdle {
            loadDeviceInfo()
        }
    }

    override fun initView() {
        super.initView()

        deviceId = intent.getStringExtra("_id")

        // The gateway value and its title are both hidden so that no gateway row appears on this
        // screen.
        findViewById<TextView>(ViewIds.tv_gateway).visibility = View.GONE
        findViewById<TextView>(ViewIds.tv_gateway_title).visibility = View.GONE

        findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).setColorSchemeColors(getColor2(R.color.colorblue2))
        findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).setOnRefreshListener(
            ProjectConnectionDeviceInfoRefreshListener(this@ProjectConnectionDeviceInfoActivity)
        )

        findViewById<TextView>(ViewIds.tv_edit_notifier).setOnClickListener(ProjectConnectionDeviceInfoClickListener(this@ProjectConnectionDeviceInfoActivity))
    }

    override fun providerVMClass() = ProjectConnectionDeviceInfoActivityViewModel::class.java

    override fun startObserve() {
        super.startObserve()

        // All three observers use this activity as lifecycle owner and get the activity so they
        // can update its views.
        mViewModel.deviceInfo.observe(this, ProjectConnectionDeviceInfoDataObserver(this))
        mViewModel.users.observe(this, ProjectConnectionDeviceUserObserver(this))
        mViewModel.notifiers.observe(this, ProjectConnectionDeviceNotifierObserver(this))
    }
}
