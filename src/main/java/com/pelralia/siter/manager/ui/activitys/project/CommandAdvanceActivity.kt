/*
 * Lets the user pick parameter values for commands and hands the chosen values to the shared MQTT
 * holder. When data is initialized, the view model is asked to load commands for the IDs of the
 * holder's devices, and the resulting list goes to CommandAdvanceListObserver. Tapping a command
 * fills a second list with that command's selectable values. Tapping a value stores it in the
 * command adapter, and every later read of the selection goes through that adapter. The send
 * button is usable only while the adapter reports parameter pairs. The holder's MQTT manager
 * follows this activity's lifecycle from initView until onDestroy, which also resets the holder.
 */
package com.pelralia.siter.manager.ui.activitys.project

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import app.ui.project.listeners.CommandAdvanceClickListener
import app.ui.project.listeners.CommandAdvanceListObserver
import app.ui.project.listeners.ProjectNotifierMqttHolder
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.CommandAdvanceAdapter
import com.pelralia.siter.manager.model.vo.BasicDevice
import com.pelralia.siter.manager.model.vo.ParamData
import com.pelralia.siter.manager.model.vo.ProjectCommandData
import com.pelralia.siter.manager.ui.activitys.AbstractActivity
import com.pelralia.siter.manager.widget.SelectDialog

class CommandAdvanceActivity :
    AbstractActivity<CommandActivityViewModel>() {

    /**
     * 操作区的 adapter
     */
    lateinit var adapter: CommandAdvanceAdapter

    /**
     * 当前选中参数的可选值之一值
     */
    var selectedValue: String? = null

    override fun getLayoutResId(): Int =
        R.layout.activity_command_advance

    override fun providerVMClass(): Class<CommandActivityViewModel> =
        CommandActivityViewModel::class.java

    override fun initData() {
        super.initData()
        // 加载命令列表
        runOnIdle {
            // Device IDs are read from the holder at load time, so the holder must already contain
            // the target devices when this screen opens.
            mViewModel.loadCommands(
                ProjectNotifierMqttHolder.devices.map(BasicDevice::id)
            )
        }
    }

    override fun initView() {
        super.initView()
        // 将 mqtt 接入生命周期中
        ProjectNotifierMqttHolder.mqttManager?.apply(lifecycle::addObserver)

        // 标题
        findViewById<TextView>(ViewIds.title_toolbar).apply {
            text = getString(R.string.command_issued)
        }

        // 指令下发按钮
        findViewById<TextView>(ViewIds.command). setOnClickListener(
            CommandAdvanceClickListener(this)
        )

        // 初始化区
        initRecycleView()

        // 更新指令按钮的显示状态
        updateCommandButton()
    }

    override fun startObserve() {
        super.startObserve()
        // 观察 命令列表
        mViewModel.commands.observe(
            this,
            CommandAdvanceListObserver(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消 mqtt 接入生命周期
        ProjectNotifierMqttHolder.mqttManager?.apply(lifecycle::removeObserver)
        // 重置环境值
        ProjectNotifierMqttHolder.reset()
    }

    /**
     * 更新可选值列表
     * @param paramKey String
     * @param paramList List<ParamData>
     */
    private fun updateValueRecyclerView(paramKey: String, paramList: List<ParamData>) {
        // 更新原先选中项
        selectedValue = adapter.getParam(paramKey)?.value
        // 适配列表
        val valueAdapter = SelectDialog.Adapter(
            paramList.map {
                // Each selectable value becomes an unselected item that carries its ParamData as
                // payload. The value previously stored under paramKey is passed alongside as the
                // current selection.
                SelectDialog.Item(false, it.name, it, it.value)
            }.toMutableList(),
            selectedValue
        )

        // 适配的点击回调
        valueAdapter.itemClickListener = { _, _, data: ParamData ->
            // 设置参数对应的可选值参数
            adapter.putParam(paramKey, data)
            // 更新下发按钮的显示状态
            updateCommandButton()
        }

        // 更新可选值列表的数据
        findViewById<RecyclerView>(ViewIds.recyclerView_value).apply {
            // A new adapter is assigned on every command tap, so the second list only ever shows
            // the values of the last tapped command.
            adapter = valueAdapter
        }
    }

    /**
     * 发送 mqtt 指令值
     */
    fun sendCommands() {
        // If there are no pairs, nothing is sent and no screen opens. This covers a call made
        // while the button would be disabled.
        adapter.getParamPairs()
            .let {
                if (it.isNotEmpty()) {
                    // 发起指令下发
                    ProjectNotifierMqttHolder.setParams(it)
                    // Parameters are stored in the holder first, because the result screen works
                    // from the holder's devices and connection rather than from its intent extra.
                    CommandResultActivity.start(this, "")
                }
            }
    }

    /**
     * 初始化区域
     */
    private fun initRecycleView() {
        // 一级界面
        findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            // 布局管理器
            layoutManager = LinearLayoutManager(this@CommandAdvanceActivity)
        }

        // 指令们
        adapter = CommandAdvanceAdapter().also {
            // A command tap rebuilds the value list for that command's paramCode, using its params
            // as the choices.
            it.itemClickListener = { _, _, data: ProjectCommandData ->
                updateValueRecyclerView(data.paramCode, data.params)
                // 更新下发按钮的显示状态
                updateCommandButton()
            }
            // The command list's layout manager is set just above, before this adapter is
            // attached.
            findViewById<RecyclerView>(ViewIds.recyclerView).adapter = it
        }

        // 二级界面
        findViewById<RecyclerView>(ViewIds.recyclerView_value).apply {
            // 布局管理器
            layoutManager = LinearLayoutManager(this@CommandAdvanceActivity)
        }
    }


    /**
     * 更改指令按钮的显示状态
     */
    private fun updateCommandButton() {
        findViewById<TextView>(ViewIds.command).apply {
            // Enabled state and opacity follow the same test. With pairs, the button is enabled at
            // full opacity; without them, it is disabled and dimmed to 0.7.
            isEnabled = adapter.getParamPairs().isNotEmpty()
            alpha = if (adapter.getParamPairs().isNotEmpty()) 1f else 0.7f
        }
    }

    companion object Launcher {
        fun start(activity: Activity, projectId: String) {
            // The project ID is placed in the "_id" extra.
            activity.startActivity(Intent().apply {
                putExtra("_id", projectId)
                setClass(activity, CommandAdvanceActivity::class.java)
            })
        }
    }
}
