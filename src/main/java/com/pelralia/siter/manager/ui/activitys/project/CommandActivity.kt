/*
 * Shows the commands available for the current devices, lets the user pick one parameter value per
 * command in a selection dialog, and sends the picked values on to the result screen. Setup
 * registers the shared MQTT manager with this activity's lifecycle and wires the toolbar, the send
 * button and the list. Commands are loaded for the device ids held in ProjectNotifierMqttHolder,
 * and CommandListObserver receives them through the ViewModel's LiveData. Picked values live in
 * the adapter, keyed by paramCode, until sendCommands copies them into the holder. On destroy the
 * manager is detached and the holder is reset.
 */
package com.pelralia.siter.manager.ui.activitys.project


import app.ui.project.listeners.CommandActivityClickListener
import app.ui.project.listeners.CommandListObserver
import app.ui.project.listeners.ProjectNotifierMqttHolder
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.CommandAdapter
import com.pelralia.siter.manager.model.vo.ParamData
import com.pelralia.siter.manager.ui.activitys.AbstractActivity
import com.pelralia.siter.manager.widget.SelectDialog

class CommandActivity : AbstractActivity<CommandActivityViewModel>() {

    companion object {
        /**
         * Stores the project id in the intent under the "_id" key and launches this screen from
         * the given activity.
         */
        fun start(activity: Activity, projectId: String) {
            val intent = Intent()
            intent.putExtra("_id", projectId)
            intent.setClass(activity, CommandActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun providerVMClass() = CommandActivityViewModel::class.java

    override fun getLayoutResId() = R.layout.activity_project_device_command

    override fun startObserve() {
        super.startObserve()

        mViewModel.commands.observe(this, CommandListObserver(this))
    }

    override fun initData() {
        super.initData()
        runOnIdle {
            // The device ids are read from the shared holder when this runs, so commands are
            // loaded for whatever devices it holds at that moment.
            mViewModel.loadCommands(ProjectNotifierMqttHolder.devices.map { it.id })
        }
    }

    override fun initView() {
        super.initView()
        val mManager = ProjectNotifierMqttHolder.mqttManager
        // The manager is attached only when the holder has one, and onDestroy detaches it under
        // the same check.
        if (mManager != null) {
            lifecycle.addObserver(mManager)
        }

        val titleText = findViewById<TextView>(R.id.title_toolbar)
        titleText.text = getString(R.string.command_issued)


        val commandText = findViewById<TextView>(R.id.command)
        commandText.setOnClickListener(CommandActivityClickListener(this))

        initRecyclerView()
    }

    lateinit var adapter: CommandAdapter
    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@CommandActivity)
        }
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            DividerItemDecoration(this@CommandActivity, DividerItemDecoration.VERTICAL)
        )

        adapter = CommandAdapter()
        // Tapping a row opens a dialog listing that row's params, keyed by its paramCode.
        adapter.onItemClickListener = { _, _, data ->
            showParamDialog(data.paramCode, data.params)
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private var paramDialog: SelectDialog<ParamData>? = null
    private fun showParamDialog(paramCode: String, data: List<ParamData>) {
        // Any dialog still open is dismissed first, so at most one is shown at a time.
        paramDialog?.dismiss()
        paramDialog = null
        paramDialog = SelectDialog.Builder<ParamData>().apply {
            title = resources.getString(R.string.please_choose)
            // Preselects the value already stored in the adapter for this paramCode, or nothing if
            // none was picked yet.
            selectedInfo = adapter.getSelectedParam(paramCode)?.value
            // Choosing an item closes the dialog and stores the item in the adapter under
            // paramCode; a null item only closes it.
            itemBinder = { _, item ->
                paramDialog?.dismiss()
                item?.let {
                    adapter.putParam(paramCode, it)
                }
            }
            items = data.toMutableList()
            dataAdapter = {
                SelectDialog.Item(false, it.name, it, it.value)
            }
        }.build()
        paramDialog?.show(supportFragmentManager, "selectDialog")
    }

    fun sendCommands() {
        val paramPairs = adapter.getParamPairs()
        // If no params were picked, nothing is sent and no screen opens.
        if (paramPairs.isNotEmpty()) {
            ProjectNotifierMqttHolder.setParams(paramPairs)
            CommandResultActivity.start(this, "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val mManager = ProjectNotifierMqttHolder.mqttManager
        if (mManager != null) {
            lifecycle.removeObserver(mManager)
        }
        // The detach above reads mqttManager from the holder, so it runs before the holder is
        // reset.
        ProjectNotifierMqttHolder.reset()
    }
}
