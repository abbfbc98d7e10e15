/*
 * Shows how command sending progresses across the devices held in ProjectNotifierMqttHolder.
 * initView first shows the device count as the total, with zero successes and failures, and clears
 * the failed-device text. It then opens the connection through the holder. Status updates from the
 * holder's MQTT manager go to CommandResultDevicesObserver. The public methods updateCounts and
 * showFailDevices are what redraw the figures and the failure list. On destroy, the manager is
 * told to stop all.
 */
package com.pelralia.siter.manager.ui.activitys.project

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.resources.ViewIds
import app.ui.project.listeners.BooleanNotifyObserverC
import app.ui.project.listeners.CommandResultBackClickListener
import app.ui.project.listeners.CommandResultDevicesObserver
import app.ui.project.listeners.ProjectNotifierMqttHolder
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.BasicDevice
import com.pelralia.siter.manager.ui.activitys.AbstractActivity

/**
 *
 * extend : AbstractActivity
 * desc   : 指令下发结果页面
 */
class CommandResultActivity :
    AbstractActivity<CommandActivityViewModel>() {

    /**
     * 0 while any device is still sending, 1 when every device succeeded, 2 otherwise; only
     * updateCounts sets it.
     */
    var resultState: Int = 0

    override fun getLayoutResId(): Int = R.layout.activity_project_device_command_result

    override fun providerVMClass(): Class<CommandActivityViewModel> =
        CommandActivityViewModel::class.java

    override fun initView() {
        super.initView()
        // 标题
        findViewById<TextView>(ViewIds.title_toolbar).apply {
            text = getString(R.string.cmd_feedback)
        }

        // 底部按钮
        findViewById<TextView>(ViewIds.command). setOnClickListener(
            CommandResultBackClickListener(this)
        )

        // Before any status arrives, every device counts as sending. For example, 5 devices give
        // total 5 and sending 5, the Cancel text, and resultState 0.
        val deviceCount = ProjectNotifierMqttHolder.devices.size
        // 总设备数
        updateCounts(deviceCount, 0, 0)

        // 失败设备详情
        showFailDevices(null)

        // The MQTT connection is opened inside runOnIdle rather than directly in initView.
        runOnIdle {
            // 发起mqtt 连接
            ProjectNotifierMqttHolder.connect()
        }
    }

    /**
     * If the holder has no MQTT manager, no status observer is registered and the counts stay at
     * their initial values.
     */
    override fun startObserve() {
        super.startObserve()
        // 加载状态的观察者
        mViewModel.loading
            .observe(this, BooleanNotifyObserverC.INSTANCE)

        // 观察设备状态
        ProjectNotifierMqttHolder.mqttManager
            ?.statusData
            ?.observe(
                this,
                CommandResultDevicesObserver(this)
            )
    }

    override fun onDestroy() {
        // Only the manager is stopped here; the holder itself is not reset on this screen.
        super.onDestroy()
        // 发送信号
        ProjectNotifierMqttHolder.mqttManager?.stopAll()
    }

    /**
     * 设置布局上的各种数量信息：
     * 1. 总数
     * 2. 下发中
     * 3. 下发成功
     * 4. 下发失败
     */
    fun updateCounts(
        total: Int,
        success: Int, fail: Int
    ) {
        // Sending is whatever is neither success nor failure; for example, total 10, success 6 and
        // fail 1 leave 3 sending.
        val sending = total - success - fail

        // 总数
        findViewById<TextView>(ViewIds.tv_total).apply {
            text = total.toString()
        }

        // 成功数
        findViewById<TextView>(ViewIds.tv_success).apply {
            text = success.toString()
        }

        // 失败数
        findViewById<TextView>(ViewIds.tv_fail).apply {
            text = fail.toString()
        }

        // 正在下发中
        findViewById<TextView>(ViewIds.tv_sending).apply {
            text = sending.toString()
        }

        // 提示语
        findViewById<TextView>(ViewIds.tv_result_info).apply {
            text = String.format(getString(R.string.send_fail_info_title), fail)
        }

        // 指令按钮文案
        when {
            // Branch order matters. 10/6/1 gives Cancel (0). 10/10/0 gives Complete (1). 10/7/3
            // gives Send again (2). Total 0 with no results also reaches Complete, because sending
            // is 0 and total equals success.
            sending > 0 ->  {
                resultState = 0

                findViewById<TextView>(ViewIds.command).apply {
                    text = getString(R.string.cancel)
                }
            }
            total == success -> {
                resultState = 1

                findViewById<TextView>(ViewIds.command).apply {
                    text = getString(R.string.complete)
                }
            }
            else -> {
                resultState = 2

                findViewById<TextView>(ViewIds.command).apply {
                    text = getString(R.string.send_again)
                }
            }
        }
    }

    /**
     * 显示失败设备
     */
    fun showFailDevices(failDevices: Collection<BasicDevice>?) {
        // Each failed device code is prefixed with this label, and the entries are joined one per
        // line. A null or empty collection shows empty text. The empty check comes before reduce,
        // which throws on an empty list.
        val pre = getString(R.string.device_num)
        findViewById<TextView>(ViewIds.tv_fail_devices)
            .text = failDevices?.toList()?.let {
                if (it.isEmpty()) ""
                else it.map {
                    pre + it.code
                }.reduce { acc, s ->
                    if (acc.isEmpty()) s
                    else "$acc\n$s"
                }
            } ?: ""
    }
    
    companion object CommandResultLauncher {
        fun start(activity: Activity, projectId: String) {
            // The project ID is placed in the "_id" extra.
            activity.startActivity(Intent().apply { 
                putExtra("_id", projectId)
                setClass(activity, CommandResultActivity::class.java)
            })
        }
    }
}
