/*
 * Builds the screen for creating a repair work order. initView attaches listener objects to the
 * toolbar, the scan button, the device-number editor and the two action buttons, and startObserve
 * connects seven ViewModel LiveData streams to observer objects. Each of these listeners and
 * observers is given this activity. The public fields (dialogs, persons, selectedIds, enabled) are
 * mutable state those objects can reach through that reference. A scan result comes back through
 * onActivityResult and is passed to the ViewModel's getDeviceInfo.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import app.resources.ViewIds
import app.common.util.AppPrefs
import app.common.util.TraceLog
import app.workorder.listeners.AddRepairClickListener
import app.workorder.listeners.AddRepairCloseClickListener
import app.workorder.listeners.AddRepairErrorObserver
import app.workorder.listeners.AddRepairMessageObserver
import app.workorder.listeners.AddRepairScanClickListener
import app.workorder.listeners.AddRepairSubmitClickListener
import app.workorder.listeners.AddWorkOrderRepairDeviceObserver
import app.workorder.listeners.AddWorkOrderRepairEditorActionListener
import app.workorder.listeners.AddWorkOrderRepairFinishObserver
import app.workorder.listeners.AddWorkOrderRepairPersonObserver
import app.workorder.listeners.AddWorkOrderRepairProjectObserver
import app.workorder.listeners.RepairDeviceObserver

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OrderDeviceData
import com.pelralia.siter.manager.model.vo.OverviewProjectData
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.widget.LoadingDialogFragment
import com.pelralia.siter.manager.widget.SelectDialog
import com.pelralia.siter.manager.widget.SendOrdersDialog

/**
 * 创建维修工单页面
 */
class AddWorkOrderRepairActivity : BaseVMActivity<AddWorkOrderRepairViewModel>() {
    var enabled = true
    var persons: List<SendOrdersPersonData> = ArrayList<SendOrdersPersonData>()
    var selectedIds: String = ""
    var projectDialog: SelectDialog<OverviewProjectData>? = null
    var deviceDialog: SelectDialog<OrderDeviceData>? = null
    var sendOrdersDialog: SendOrdersDialog<SendOrdersPersonData>? = null
    private var loadingDialog: LoadingDialogFragment? = null

    /**
     * 0 for admins, 1 otherwise. It is read once when the activity object is constructed, so a
     * change in AppPrefs while the screen is open is not seen.
     */
    val mode = if (AppPrefs.instance.isAdmin()) 0 else 1

    override fun providerVMClass(): Class<AddWorkOrderRepairViewModel> =
        AddWorkOrderRepairViewModel::class.java

    override fun getLayoutResId(): Int = R.layout.activity_repair_order_add

    override fun getBarColorId(): Int = R.color.colorWhite

    override fun initView() {
        findViewById<TextView>(ViewIds.back_toolbar).setOnClickListener(AddRepairCloseClickListener(this))
        findViewById<TextView>(ViewIds.title_toolbar).text=resources.getString(R.string.repair_work_order)
        findViewById<TextView>(ViewIds.scan).setOnClickListener(AddRepairScanClickListener(this))
        findViewById<EditText>(ViewIds.edit_device_number).setOnEditorActionListener(AddWorkOrderRepairEditorActionListener(this))

        // Only mode 0 makes the designate text clickable. In mode 1 it gets no listener, shows the
        // send-to-self string, and its icon is set to GONE so it takes no layout space.
        if (mode == 0) {
            findViewById<TextView>(ViewIds.tv_designate).setOnClickListener(AddRepairSubmitClickListener(this))
        } else if (mode == 1) {
            findViewById<TextView>(ViewIds.tv_designate).text = resources.getString(R.string.send_to_self)
            findViewById<ImageView>(ViewIds.iv_designate_icon).visibility = View.GONE
        }
        findViewById<TextView>(ViewIds.tv_sure_to_create).setOnClickListener(AddRepairClickListener(this))
    }

    /** Both the project and the device number have to be filled in. */
    fun isInputComplete(): Boolean {
        // Only emptiness is checked, so whitespace-only text such as "  " counts as filled in.
        val projectName: CharSequence = findViewById<TextView>(ViewIds.tv_subordinate_to_the_project).text.toString()
        if (projectName.isEmpty()) {
            return false
        }
        val deviceNumber: CharSequence = findViewById<EditText>(ViewIds.edit_device_number).text.toString()
        return deviceNumber.isNotEmpty()
    }

    /** One "name phone" line per person. */
    fun getPersonNames(list: List<SendOrdersPersonData>): String {
        // reduce throws on an empty list, so the isNotEmpty guard is needed. Two persons "A"/"123"
        // and "B"/"456" give "A 123\nB 456".
        return if (list.isNotEmpty()) {
            list.map { it.name + " " + it.phone }
                .reduce { acc, s -> if (acc.isEmpty()) s else acc + "\n" + s }
        } else {
            ""
        }
    }

    /** Comma separated ids of the persons. */
    fun getPersonIds(list: List<SendOrdersPersonData>): String {
        // Ids 3 and 7 give "3,7". An empty accumulated string is replaced by the next id rather
        // than followed by a comma.
        return if (list.isNotEmpty()) {
            list.map { it.id.toString() }
                .reduce { acc, s -> if (acc.isEmpty()) s else acc + "," + s }
        } else {
            ""
        }
    }

    fun hideLoading() {
        TraceLog.log("UserRepository", "hideLoading!!!!")
        loadingDialog?.dismiss()
    }

    fun showLoading() {
        TraceLog.log("UserRepository", "showLoading!!!!")
        // Dismissing first means repeated showLoading calls show the same fragment again instead
        // of stacking dialogs.
        hideLoading()
        // The fragment is created on the first call only and reused afterwards.
        loadingDialog = loadingDialog ?: LoadingDialogFragment()
        loadingDialog?.show(supportFragmentManager, "")
    }

    override fun initData() {
    }

    /**
     * The activity finishes directly instead of going through the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun startObserve() {
        val viewModel = mViewModel
        viewModel.deviceInfo.observe(this, RepairDeviceObserver(this))
        // Unlike the other observers, this one also receives the ViewModel.
        viewModel.orderDevices.observe(this, AddWorkOrderRepairDeviceObserver(viewModel, this))
        viewModel.overviewProjects.observe(this, AddWorkOrderRepairProjectObserver(this))
        viewModel.engineers.observe(this, AddWorkOrderRepairPersonObserver(this))
        viewModel.createSuccess.observe(this, AddWorkOrderRepairFinishObserver(this))
        viewModel.errorMessage.observe(this, AddRepairMessageObserver(this))
        viewModel.mException.observe(this, AddRepairErrorObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any RESULT_OK result is treated as a scan result, whatever the requestCode. It requires
        // data carrying a "result" string extra.
        if (resultCode == RESULT_OK) {
            mViewModel.getDeviceInfo(data!!.getStringExtra("result")!!)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
