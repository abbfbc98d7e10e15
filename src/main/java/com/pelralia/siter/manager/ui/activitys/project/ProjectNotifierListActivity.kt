/*
 * Shows a list of notifiers for either a project or a device, chosen by the _ID and _TYPE extras
 * that the Navigator starters put in the launch intent. initView reads those extras and wires the
 * toolbar title, the add button, pull-to-refresh and the list. Each onResume calls loadData, which
 * asks the view model for the list that matches the type. startObserve passes this activity to the
 * observers of both LiveData lists. Tapping a row opens ProjectNotifierAddActivity in edit mode
 * for a project notifier or update mode for a device notifier.
 */
package com.pelralia.siter.manager.ui.activitys.project

import android.app.Activity
import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.resources.ViewIds
import app.ui.project.listeners.DeviceBindNotifierListObserver
import app.ui.project.listeners.ProjectNotifierListAddClickListener
import app.ui.project.listeners.ProjectNotifierListObserver
import app.ui.project.listeners.ProjectNotifierListRefreshListener

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.ProjectNotifierAdapter
import com.pelralia.siter.manager.model.vo.DeviceBindNotifierData
import com.pelralia.siter.manager.model.vo.ProjectNotifierData
import com.pelralia.siter.manager.ui.activitys.AbstractActivity

class ProjectNotifierListActivity : AbstractActivity<ProjectNotifierListActivityViewModel>() {

    /**
     * Holds the project id for type 1 or the device id for type 2; getStringExtra can return null,
     * so every use falls back to "".
     */
    var id: String? = ""
    // 1：项目通知人，2：设备通知人
    var type: Int? = 0
    lateinit var adapter: ProjectNotifierAdapter

    override fun getLayoutResId(): Int = R.layout.activity_notifier_list

    override fun providerVMClass(): Class<ProjectNotifierListActivityViewModel>
            = ProjectNotifierListActivityViewModel::class.java

    override fun initView() {
        super.initView()
        id = intent.getStringExtra("_ID")
        type = intent.getIntExtra("_TYPE", 0)
        findViewById<TextView>(ViewIds.title_toolbar).setText(R.string.edit_and_add_notifier)
        findViewById<TextView>(ViewIds.tv_create_repair_workorder).setOnClickListener(ProjectNotifierListAddClickListener(this))
        findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).setOnRefreshListener(ProjectNotifierListRefreshListener(this))
        initRecyclerView()
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.recyclerView).addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        adapter = ProjectNotifierAdapter()
        // The first two lambda arguments are ignored; the type checks below mean that a row whose
        // data is not the class expected for this screen opens nothing.
        adapter.actionListener = { _, _, data ->
            when (type) {
                1 -> {
                    // 项目通知人
                    val notifierData = data.data
                    if (notifierData is ProjectNotifierData) {
                        // Project notifiers carry their own projectId, so the activity's id is not
                        // passed here.
                        ProjectNotifierAddActivity.Launcher.startEditNotifier(
                            this@ProjectNotifierListActivity, notifierData.name,
                            notifierData.phone, notifierData.id, notifierData.projectId)
                    }
                }
                2 -> {
                    // 设备通知人
                    val notifierData = data.data
                    if (notifierData is DeviceBindNotifierData) {
                        // Device notifiers are edited against the activity's id, which is the
                        // device id.
                        ProjectNotifierAddActivity.Launcher.startUpdateNotifier(
                            this@ProjectNotifierListActivity, notifierData.name,
                            notifierData.phone, notifierData.id, id ?: "")
                    }
                }
                else -> { }
            }
        }
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
    }

    /**
     * Stops the pull-to-refresh spinner; this method is the only code in this file that clears it.
     */
    override fun hideRefreshing() {
        findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).isRefreshing = false
    }

    /**
     * Only one of the two view model lists gets new values on a given screen, because the call
     * depends on type.
     */
    fun loadData() {
        when (type) {
            1 -> {
                // 项目通知人列表
                mViewModel.listNotifier(id ?: "")
            }
            2 -> {
                // 设备通知人列表
                mViewModel.listDeviceNotifier(id ?: "")
            }
            else -> { }
        }
    }

    override fun startObserve() {
        super.startObserve()
        // Both lists are observed whatever the type, though only the one loadData fills ever
        // changes.
        mViewModel.projectNotifiers.observe(this, ProjectNotifierListObserver(this))
        mViewModel.deviceBindNotifiers.observe(this, DeviceBindNotifierListObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume shows changes made in the add or edit screen once the user
        // comes back to this list.
        runOnIdle { loadData() }
    }

    /**
     * The two starters differ only in the _TYPE value they send, 1 for project and 2 for device.
     */
    companion object Navigator {
        fun startForProject(activity: Activity, id: String) {
            val intent = Intent().apply {
                putExtra("_ID", id)
                putExtra("_TYPE", 1)
                setClass(activity, ProjectNotifierListActivity::class.java)
            }
            activity.startActivity(intent)
        }

        fun startForDevice(activity: Activity, id: String) {
            val intent = Intent().apply {
                putExtra("_ID", id)
                putExtra("_TYPE", 2)
                setClass(activity, ProjectNotifierListActivity::class.java)
            }
            activity.startActivity(intent)
        }

    }
}
