/*
 * Hosts four work-order panes, install, repair, maintenance and inspection, as child fragments in
 * R.id.fragment. It switches between them by hiding the current pane and adding or showing the
 * next, so each pane is created once and then kept. initView sizes the labels by UI language,
 * reveals tabs for admins or by the stored role list, pads the status bar and wires the click
 * listeners. initData then picks the first visible tab, enlarges its label and shows its pane,
 * relying on the visibility and selectedTextSize that initView sets.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder

import android.os.Build
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.resources.ViewIds
import app.workorder.listeners2.WorkOrderAddClick
import app.workorder.listeners2.WorkOrderInspectionClickListener
import app.workorder.listeners2.WorkOrderInstallClickListener
import app.workorder.listeners2.WorkOrderMaintenanceClickListener
import app.workorder.listeners2.WorkOrderRepairClickListener
import app.workorder.listeners2.WorkOrderSearchClick
import app.common.util.AppPrefs as AppFlags
import app.common.util.getStatusBarHeight
import com.gyf.immersionbar.ImmersionBar
import com.pelralia.base.base.BaseVMFragment
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.MineUserInfoData
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.InspectFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.install.InstallFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.MaintenanceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.RepairFragment
import com.google.gson.Gson

class WorkOrderFragment : BaseVMFragment<WorkOrderViewModel>() {
    /**
     * Each pane is created lazily, so it is built only when its tab is first needed, and the same
     * instance is reused for every later switch.
     */
    val installFragment by lazy {  InstallFragment() }
    val repairFragment by lazy { RepairFragment() }
    val maintenanceFragment by lazy { MaintenanceFragment() }
    val inspectFragment by lazy { InspectFragment() }
    var tabView: TextView? = null
    override fun getLayoutResId(): Int {
        return R.layout.fragment_workorder
    }

    /**
     * Tracks the pane on screen so the next showFragment call knows what to hide; it is null until
     * the first call.
     */
    private var currentFragment: Fragment? = null
    fun showFragment(fragment: Fragment) {

        val beginTransaction = childFragmentManager.beginTransaction()

        // A fragment that is already added must be shown rather than added again, because adding
        // it twice to the manager throws; first-time panes are tagged with their class name.
        if (!fragment.isAdded) {
            // 判断前一个Fragment是否为空
            if (currentFragment != null) {
                // 隐藏当前正在显示的Fragment
                beginTransaction.hide(currentFragment!!)
            }
            // 添加Fragment
            beginTransaction.add(R.id.fragment, fragment, fragment.javaClass.name)

        } else {
            // 判断前一个Fragment是否为空
            if (currentFragment != null) {
                // 隐藏正在显示的Fragment
                beginTransaction.hide(currentFragment!!)
            }
            // 显示需要显示的Fragment
            beginTransaction.show(fragment)
        }
        // 提交事务
        beginTransaction.commit()
        // 赋值给当前Fragment
        currentFragment = fragment
    }


    override fun initData() {
        val fragment: AbstractFragment<*>
        tabView=requireView().findViewById(ViewIds.install)
        // Branches are tested in the order install, repair, maintenance, so the leftmost visible
        // label wins; for example, when only the maintenance and inspection labels are VISIBLE,
        // maintenance is chosen.
        when {
            requireView().findViewById<TextView>(ViewIds.install).visibility == View.VISIBLE -> {
                requireView().findViewById<TextView>(ViewIds.install).setTextSize(
                    COMPLEX_UNIT_PX,
                    selectedTextSize
                )
                fragment =installFragment
            }

            requireView().findViewById<TextView>(ViewIds.repair).visibility == View.VISIBLE -> {

                requireView().findViewById<TextView>(ViewIds.repair).setTextSize(
                    COMPLEX_UNIT_PX,
                    selectedTextSize
                )
                fragment =repairFragment
            }

            requireView().findViewById<TextView>(ViewIds.maintenance).visibility == View.VISIBLE -> {
                requireView().findViewById<TextView>(ViewIds.maintenance).setTextSize(
                    COMPLEX_UNIT_PX,
                    selectedTextSize
                )

                fragment =maintenanceFragment
            }

            else -> {
                // Inspection is the fallback whenever none of the first three labels is VISIBLE,
                // whatever its own visibility is.
                requireView().findViewById<TextView>(ViewIds.inspection).setTextSize(
                    COMPLEX_UNIT_PX,
                    selectedTextSize
                )
                fragment =inspectFragment
            }
        }
        showFragment(fragment)
    }

    override fun initView() {
        // The locales list exists only from API 24 (N); older versions fall back to the single
        // deprecated locale field.
        val currentLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            resources.configuration.locale
        }
        // Only English gets the smaller pair; any other language, such as zh, uses 16 and 24.
        // getDimension returns pixels, which is why setTextSize passes COMPLEX_UNIT_PX.
        if (currentLanguage.language == "en") {
            normalTextSize=resources.getDimension(R.dimen.sp_12)
            selectedTextSize=resources.getDimension(R.dimen.sp_18)
        }else{
            normalTextSize=resources.getDimension(R.dimen.sp_16)
            selectedTextSize=resources.getDimension(R.dimen.sp_24)
        }
        updateTabVisibility()
        setupStatusBar()
        requireView().findViewById<TextView>(ViewIds.install).setOnClickListener(WorkOrderInstallClickListener(this))
        requireView().findViewById<TextView>(ViewIds.repair).setOnClickListener(WorkOrderRepairClickListener(this))
        requireView().findViewById<TextView>(ViewIds.maintenance).setOnClickListener(WorkOrderMaintenanceClickListener(this))
        requireView().findViewById<TextView>(ViewIds.inspection).setOnClickListener(WorkOrderInspectionClickListener(this))
        requireView().findViewById<ImageView>(ViewIds.add).setOnClickListener(WorkOrderAddClick(this))
        requireView().findViewById<ImageView>(ViewIds.search).setOnClickListener(WorkOrderSearchClick(this))

    }
    // 0 for admins, who see every tab; 1 when tabs follow the user's role types
    private val roleRestricted = if (AppFlags.instance.isAdmin) 0 else 1
    /**
     * This only ever sets views to VISIBLE and never hides them, so any tab not named here keeps
     * the visibility the layout gives it.
     */
    fun updateTabVisibility(){
        // Non-admins get their tabs from the comma-separated roleType in the stored user-info
        // JSON; admins see all four tabs plus the add button.
        if (roleRestricted != 0) {
            val userInfoJson = AppFlags.instance.getUserInfo()
            val userInfo = Gson().fromJson(userInfoJson,MineUserInfoData::class.java)
            // Tokens must match exactly, so "repair,inspect" shows repair and inspection, while
            // "repair, inspect" with a space leaves inspection untouched; unknown roles are
            // ignored.
            userInfo.roleType.split(",").forEach { roleType ->
                when (roleType){
                    "install"->{
                        requireView().findViewById<TextView>(ViewIds.install).visibility = View.VISIBLE
                    }
                    "repair"->{
                        requireView().findViewById<TextView>(ViewIds.repair).visibility = View.VISIBLE
                        // The add button appears for the repair, maintenance or inspect roles but
                        // not for a user whose only role is install.
                        requireView().findViewById<ImageView>(ViewIds.add).visibility = View.VISIBLE
                    }
                    "maintenance"->{
                        requireView().findViewById<TextView>(ViewIds.maintenance).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(ViewIds.add).visibility = View.VISIBLE
                    }
                    "inspect"->{
                        requireView().findViewById<TextView>(ViewIds.inspection).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(ViewIds.add).visibility = View.VISIBLE
                    }
                }
            }
        } else {
            requireView().findViewById<TextView>(ViewIds.install).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.repair).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.maintenance).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.inspection).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(ViewIds.add).visibility = View.VISIBLE
        }
    }

    /**
     * The spacer view gets the status bar's height so the content below it starts beneath the bar,
     * and statusBarDarkFont(false) asks ImmersionBar for light status bar text.
     */
    private fun setupStatusBar() {
        val statebar = requireView().findViewById<TextView>(ViewIds.statebar)
        val statebarParams = statebar.layoutParams

        statebarParams.height = getStatusBarHeight(context!!)
        statebar.setLayoutParams(statebarParams)

        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

    }

    override fun providerVMClass(): Class<WorkOrderViewModel> {
        return WorkOrderViewModel::class.java
    }

    var tabIndex = 0
    /**
     * Both sizes stay 0 until initView sets them from the locale.
     */
    var normalTextSize: Float = 0.0f
    var selectedTextSize: Float = 0.0f
}
