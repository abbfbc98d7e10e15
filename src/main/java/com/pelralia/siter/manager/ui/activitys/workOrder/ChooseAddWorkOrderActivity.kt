/*
 * Shows the screen for choosing which kind of work order to create: repair, maintenance or
 * inspection. initView first sets the visibility of the three entry rows by role, then attaches a
 * click listener to each row and to the back button. Admins (mode 0) see all three rows. Other
 * users see only the rows named in the roleType of the user-info JSON stored in AppPrefs.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.resources.ViewIds
import app.common.util.AppPrefs
import app.workorder.listeners.ChooseCloseClickListener
import app.workorder.listeners.ChooseInspectionClickListener
import app.workorder.listeners.ChooseMaintenanceClickListener
import app.workorder.listeners.ChooseRepairClickListener

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.MineUserInfoData
import com.google.gson.Gson

/**
 * 选择创建工单的类型
 */
class ChooseAddWorkOrderActivity : BaseVMActivity<ChooseAddWorkOrderViewModel>() {

    /**
     * This reads mode, which is declared further down. Property initialisers run at construction,
     * before initView, so mode is already set when this runs.
     */
    fun applyRoleVisibility() {
        val managerView = mode == 0
        // Rows are only ever set to VISIBLE here, so an unmatched row keeps whatever visibility
        // the layout gives it.
        if (managerView) {
            findViewById<ConstraintLayout>(ViewIds.ll_work_order_of_repair).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(ViewIds.ll_work_order_of_maintenance).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(ViewIds.ll_work_order_of_inspection).visibility = View.VISIBLE
            return
        }

        val userInfo = Gson().fromJson(AppPrefs.instance.getUserInfo(), MineUserInfoData::class.java)
        // The split has no trimming, so "repair, inspect" shows only the repair row, because "
        // inspect" matches no branch. Unknown roles are ignored.
        userInfo.roleType.split(",").forEach { role ->
            when (role) {
                "repair" -> findViewById<ConstraintLayout>(ViewIds.ll_work_order_of_repair).visibility = View.VISIBLE
                "maintenance" -> findViewById<ConstraintLayout>(ViewIds.ll_work_order_of_maintenance).visibility = View.VISIBLE
                "inspect" -> findViewById<ConstraintLayout>(ViewIds.ll_work_order_of_inspection).visibility = View.VISIBLE
            }
        }
    }

    private val mode = if (AppPrefs.instance.isAdmin()) 0 else 1

    override fun providerVMClass(): Class<ChooseAddWorkOrderViewModel> =
        ChooseAddWorkOrderViewModel::class.java

    override fun getLayoutResId(): Int = R.layout.activity_workorder_add

    override fun getBarColorId(): Int = R.color.colorWhite

    override fun initView() {
        applyRoleVisibility()
        findViewById<TextView>(ViewIds.back_toolbar).setOnClickListener(ChooseCloseClickListener(this))
        findViewById<TextView>(ViewIds.title_toolbar).text=resources.getString(R.string.workorder)
        // Listeners are attached to all three rows, including ones left hidden.
        findViewById<ConstraintLayout>(ViewIds.ll_work_order_of_repair).setOnClickListener(ChooseRepairClickListener(this))
        findViewById<ConstraintLayout>(ViewIds.ll_work_order_of_maintenance).setOnClickListener(ChooseMaintenanceClickListener(this))
        findViewById<ConstraintLayout>(ViewIds.ll_work_order_of_inspection).setOnClickListener(ChooseInspectionClickListener(this))
    }

    override fun initData() {

    }

}
