/*
 * Shows one device's detail screen: start passes the device id as an extra, initData shows the
 * swipe spinner and asks the view model to load, and startObserve hands the three LiveData results
 * to observer classes. The refresh, click and data listeners all receive this activity, so they
 * can reach deviceId, loadDetail and hideRefreshing.
 */
package com.pelralia.siter.manager.ui.activitys.project


import app.ui.project.listeners.ProjectSubDeviceInfoClickListener
import app.ui.project.listeners.ProjectSubDeviceInfoDataObserver
import app.ui.project.listeners.ProjectSubDeviceInfoRefreshListener
import app.ui.project.listeners.ProjectSubDeviceNotifierObserver
import app.ui.project.listeners.ProjectSubDeviceUserObserver
import android.app.Activity
import android.content.Intent
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pelralia.siter.manager.R
import app.common.util.getColor2

class ProjectSubDeviceInfoActivity : DeviceInfoActivity<ProjectSubDeviceInfoActivityViewModel>(DeviceInfoActivity.DeviceType.GatewayType) {

    companion object Launcher {
        fun start(activity: Activity, id: String) {
            Intent().run {
                // The "_id" key must match the one loadDetail reads back.
                putExtra("_id", id)
                setClass(activity, ProjectSubDeviceInfoActivity::class.java)
                activity.startActivity(this)
            }
        }
    }

    /**
     * Null until loadDetail first runs. After that it holds the id from the intent, and only
     * loadDetail can set it.
     */
    var deviceId: String? = null
        private set

    override fun hideRefreshing() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
    }

    fun loadDetail() {
        deviceId = this.intent.getStringExtra("_id")
        // If the extra is missing, the request is still sent with an empty id rather than skipped.
        this.mViewModel.fetchDetail(deviceId ?: "")
    }

    override fun initData() {
        super.initData()
        runOnIdle {
            // This shows the spinner for loads not started by a swipe as well. In this class, only
            // hideRefreshing clears it.
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
            loadDetail()
        }
    }

    override fun initView() {
        super.initView()
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setColorSchemeColors(getColor2(R.color.colorblue2))
        // The refresh listener receives this activity and no id, so it depends on the activity's
        // state for which device to reload.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(ProjectSubDeviceInfoRefreshListener(this))
        findViewById<TextView>(R.id.tv_edit_notifier).setOnClickListener(ProjectSubDeviceInfoClickListener(this))
    }

    /**
     * Must name the same class as the type argument given to DeviceInfoActivity, which mViewModel
     * is typed as.
     */
    override fun providerVMClass(): Class<ProjectSubDeviceInfoActivityViewModel>? = ProjectSubDeviceInfoActivityViewModel::class.java
    override fun startObserve() {
        super.startObserve()
        mViewModel.detailData.observe(this, ProjectSubDeviceInfoDataObserver(this))
        mViewModel.userData.observe(this, ProjectSubDeviceUserObserver(this))
        mViewModel.notifierData.observe(this, ProjectSubDeviceNotifierObserver(this))
    }
}
