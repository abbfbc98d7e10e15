/*
 * Hosts four work-order sections (install, repair, maintenance and inspection) as child fragments
 * in one container, and switches between them by hiding the visible one and then adding or showing
 * the chosen one. initView picks label sizes from the locale language, shows the section labels
 * that the user's roles allow, attaches click listeners and fills the tab bar. initData then
 * selects the first visible label and shows its fragment. currentFragment is the state shared by
 * every switch, so all switching goes through showFragment. The listener objects are built with
 * this fragment, so its public fields and methods are reachable from them.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder

import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pelralia.base.base.BaseVMFragment
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.MineUserInfoData
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.InspectFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.install.InstallFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.MaintenanceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.RepairFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import app.resources.ViewIds
import app.workorder.listeners2.WorkOrderNewAddClick
import app.workorder.listeners2.WorkOrderNewInspectionClickListener
import app.workorder.listeners2.WorkOrderNewInstallClickListener
import app.workorder.listeners2.WorkOrderNewMaintenanceClickListener
import app.workorder.listeners2.WorkOrderNewRepairClickListener
import app.workorder.listeners2.WorkOrderNewSearchClick
import app.workorder.listeners2.WorkOrderTabSelectedListener
import app.common.util.AppPrefs
import app.common.util.getStatusBarHeight
import app.common.util.sizeSpanForEnglish
import com.gyf.immersionbar.ImmersionBar

class WorkOrderNewFragment : BaseVMFragment<WorkOrderViewModel>() {

    var tabIndex = 0
    /**
     * Pixel size for unselected labels; it stays 0 until initView sets it.
     */
    var smallTextSize = 0f
        private set
    /**
     * Pixel size for the selected label, applied with COMPLEX_UNIT_PX because getDimension already
     * returns pixels.
     */
    var selectedTextSize = 0f
        private set

    /**
     * Cached in initData and non-null only after initData runs.
     */
    var installTextView: TextView? = null

    /**
     * Lazy, so each section fragment is created on its first show and the same instance is reused,
     * which lets showFragment decide from isAdded whether to add or show.
     */
    val installFragment by lazy { InstallFragment() }
    val repairFragment by lazy { RepairFragment() }
    val maintenanceFragment by lazy { MaintenanceFragment() }
    val inspectFragment by lazy { InspectFragment() }

    /**
     * The array order fixes the tab indices: 0 install, 1 repair, 2 maintenance, 3 inspection,
     * matching selectTab.
     */
    private val tabTitles = arrayOf(
            R.string.install, R.string.repair, R.string.maintenance, R.string.inspection
    )
    // 1 when the visible work order types depend on the user's roles
    private val roleRestricted = if (!AppPrefs.instance.isAdmin())1 else 0

    /**
     * The child fragment currently visible in the container; null before the first showFragment.
     */
    private var currentFragment: Fragment? = null

    override fun getLayoutResId(): Int = R.layout.fragment_workorder_ext

    override fun initView() {
        // From API 24 the first entry of locales is used; older versions only have the single
        // locale field.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            resources.configuration.locales[0]
        } else{
            resources.configuration.locale
        }
        // English gets smaller sizes (12 and 18 sp) than other languages (16 and 24 sp).
        if(locale.language == "en"){
            smallTextSize = resources.getDimension(R.dimen.sp_12)
            selectedTextSize = resources.getDimension(R.dimen.sp_18)
        }else{
            smallTextSize = resources.getDimension(R.dimen.sp_16)
            selectedTextSize = resources.getDimension(R.dimen.sp_24)
        }
        // Must run before initData, because initData chooses the starting section from label
        // visibility.
        applyRoleVisibility()

        //初始化状态栏
        setupStatusBar()
        //设置按钮监听
        requireView().findViewById<TextView>(ViewIds.install).setOnClickListener(
            WorkOrderNewInstallClickListener(this)
        )
        requireView().findViewById<TextView>(ViewIds.repair).setOnClickListener(
            WorkOrderNewRepairClickListener(this)
        )
        requireView().findViewById<TextView>(ViewIds.maintenance).setOnClickListener(
            WorkOrderNewMaintenanceClickListener(this)
        )
        requireView().findViewById<TextView>(ViewIds.inspection).setOnClickListener(
            WorkOrderNewInspectionClickListener(this)
        )
        requireView().findViewById<ImageView>(ViewIds.add).setOnClickListener(WorkOrderNewAddClick(this))
        requireView().findViewById<ImageView>(ViewIds.search).setOnClickListener(
            WorkOrderNewSearchClick(this)
        )



        setupTabs()


    }

    /**
     * Admins see every label. Other users see only the labels named in the comma-separated
     * roleType; labels not named keep the visibility the layout gave them. For example,
     * "repair,inspect" shows the repair label, the inspection label and the add button. Tokens are
     * matched exactly, so " repair" with a space matches nothing, and a repeated token only sets
     * the same visibility again.
     */
    private fun applyRoleVisibility() {
        if (roleRestricted == 0) {
            requireView().findViewById<TextView>(ViewIds.install).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.repair).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.maintenance).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.inspection).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(ViewIds.add).visibility = View.VISIBLE
            return
        }

        // The stored user info is JSON and is parsed again on each call.
        val roleType = Gson().fromJson(
            AppPrefs.instance.userInfo,
            MineUserInfoData::class.java
        )
        roleType.roleType.split(",").forEach {
            when (it) {
                "repair" -> {
                    requireView().findViewById<TextView>(ViewIds.repair).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(ViewIds.add).visibility = View.VISIBLE
                }
                "maintenance" -> {
                    requireView().findViewById<TextView>(ViewIds.maintenance).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(ViewIds.add).visibility = View.VISIBLE
                }
                "inspect" -> {
                    requireView().findViewById<TextView>(ViewIds.inspection).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(ViewIds.add).visibility = View.VISIBLE
                }
                "install" -> requireView().findViewById<TextView>(ViewIds.install).visibility = View.VISIBLE
            }
        }
    }

    private fun setupStatusBar() {
        // Sizes the statebar view to the status bar height so the content below starts under the
        // bar; statusBarDarkFont(false) asks for light status bar icons.
        val params = requireView().findViewById<TextView>(ViewIds.statebar).layoutParams
        params.height = getStatusBarHeight(context!!)
        requireView().findViewById<TextView>(ViewIds.statebar).layoutParams = params
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
        }.init()
    }

    override fun providerVMClass(): Class<WorkOrderViewModel> = WorkOrderViewModel::class.java

    /**
     * The branch order gives install priority, then repair, then maintenance. Inspection is the
     * fallback and is chosen even if its label is not visible.
     */
    override fun initData() {
        installTextView = requireView().findViewById<TextView>(ViewIds.install)
        when {
            installTextView!!.visibility == View.VISIBLE -> {
                installTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize)
                showFragment(installFragment)
            }
            requireView().findViewById<TextView>(ViewIds.repair).visibility == View.VISIBLE -> {
                requireView().findViewById<TextView>(ViewIds.repair).setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize)
                showFragment(repairFragment)
            }
            requireView().findViewById<TextView>(ViewIds.maintenance).visibility == View.VISIBLE -> {
                requireView().findViewById<TextView>(ViewIds.maintenance).setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize)
                showFragment(maintenanceFragment)
            }
            else -> {
                requireView().findViewById<TextView>(ViewIds.inspection).setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize)
                showFragment(inspectFragment)
            }
        }

    }


    /**
     * Tab 0 is added already selected and with the larger title. The listener is attached only
     * after all tabs exist, so adding the tabs does not call it.
     */
    private fun setupTabs() {
        tabTitles.forEachIndexed { index, titleRes ->
            val newTab = requireView().findViewById<TabLayout>(ViewIds.tabLayout).newTab()
                .setText(formatTabTitle(getString(titleRes), index == 0))
            requireView().findViewById<TabLayout>(ViewIds.tabLayout).addTab(newTab, index == 0)
        }
        requireView().findViewById<TabLayout>(ViewIds.tabLayout).addOnTabSelectedListener(WorkOrderTabSelectedListener(this))
    }

    fun formatTabTitle(title: String, isSelected: Boolean): CharSequence {
        // Passes 24 for a selected title and 16 otherwise.
        return sizeSpanForEnglish(context!!, title, if (isSelected) 24 else 16)
    }

    /**
     * Null or any index outside 0..3 changes nothing.
     */
    fun selectTab(tabIndex: Int?) {
        when (tabIndex) {
            0 -> showFragment(installFragment)
            1 -> showFragment(repairFragment)
            2 -> showFragment(maintenanceFragment)
            3 -> showFragment(inspectFragment)
        }
    }

    /**
     * On the first show the fragment is added with its class name as tag, and later shows only
     * unhide it. The previous fragment is hidden in the same transaction. commit is asynchronous,
     * but currentFragment is updated at once, so the next call hides the right fragment.
     */
    fun showFragment(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            if (currentFragment != null) {
                transaction.hide(currentFragment!!)
            }
            transaction.add(R.id.fragment, fragment, fragment.javaClass.name)
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment!!)
            }
            transaction.show(fragment)
        }
        transaction.commit()
        currentFragment = fragment
    }




}
