/*
 * Hosts four tab fragments in one container and shows one at a time: `switchTab` hides the current
 * fragment and shows or adds the next one, all in a single transaction. `currentTab` is the shared
 * state here. `switchTab` reads it to know what to hide and sets it after commit, and the
 * instance-state methods save and restore it. Whether the user is an admin decides whether the
 * overall and project buttons are visible and which tab opens first. `initView` starts the push
 * check through the view model.
 */
package com.pelralia.siter.manager.ui.activitys.main

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import app.common.util.AppPrefs

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.AbstractActivity
import com.pelralia.siter.manager.ui.fragments.my.MyFragment
import com.pelralia.siter.manager.ui.fragments.overall.OverallFragment
import com.pelralia.siter.manager.ui.fragments.project.ProjectFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderFragment

class MainActivity : AbstractActivity<MainViewModel>() {

    override fun getBarColorId(): Int = R.color.colorblue

    override fun getLayoutResId(): Int = R.layout.activity_main


    /**
     * Starts at 0, which matches no TAB_ constant. So the first `switchTab` call hides nothing and
     * only selects its target; for example, switching to 161 from 0 just shows the overall
     * fragment.
     */
    private var currentTab: Int = 0


    /**
     * Each fragment is first looked up by the class-name tag that `showOrAddFragment` gives it.
     * After the activity is recreated, the manager's restored fragment is reused instead of a
     * second copy being added; otherwise a new one is built on first use.
     */
    val overallFragment : OverallFragment by lazy {supportFragmentManager.findFragmentByTag(OverallFragment::class.java.name) as? OverallFragment ?: OverallFragment()}
    val projectFragment: ProjectFragment by lazy {supportFragmentManager.findFragmentByTag(ProjectFragment::class.java.name) as? ProjectFragment ?: ProjectFragment()}
    val workOrderFragment: WorkOrderFragment by lazy {supportFragmentManager.findFragmentByTag(WorkOrderFragment::class.java.name) as? WorkOrderFragment ?: WorkOrderFragment()}
    val myFragment: MyFragment by lazy {supportFragmentManager.findFragmentByTag(MyFragment::class.java.name) as? MyFragment ?: MyFragment()}

    // 0 shows every tab, 1 hides the overall and project tabs
    private val tabMode: Int = if (AppPrefs.instance.isAdmin()) 0 else 1

    /**
     * Delegates to the view model, which may skip push entirely for international builds.
     */
    fun startPushCheck() {
        mViewModel.startPushIfNeeded()
    }

    override fun startObserve() {
        mViewModel.run {

        }
    }
    override fun providerVMClass(): Class<MainViewModel>? = MainViewModel::class.java

    /**
     * The tab handlers take a View, the form an XML onClick attribute needs; each one only
     * switches tab.
     */
    fun overall(v: View) {
        switchTab(TAB_OVERALL)
    }

    fun project(v: View) {
        switchTab(TAB_PROJECT)
    }

    fun workOrder(v: View) {
        switchTab(TAB_WORK_ORDER)
    }

    fun my(v: View) {
        switchTab(TAB_MY)
    }

    /**
     * Saves the tab constant so `onRestoreInstanceState` can reopen the same tab.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("tab_state", currentTab)
        super.onSaveInstanceState(outState)
    }

    /**
     * With no bundle, or no saved key, `tab` stays 0, which matches none of the tab constants.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        var tab = 0
        savedInstanceState?.run {
            tab = getInt("tab_state")
        }
        switchTab(tab)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun initData() {
        initTabs()
    }

    override fun initView() {
        startPushCheck()
    }

    /**
     * `tabMode` is only ever 0 or 1. Mode 0 shows both extra buttons and opens overall (161); mode
     * 1 removes them from layout and opens work order (163).
     */
    fun initTabs() {
        when (tabMode) {
            0 -> {
                findViewById<TextView>(R.id.overall).visibility = View.VISIBLE
                findViewById<TextView>(R.id.project).visibility = View.VISIBLE
                switchTab(TAB_OVERALL)
            }

            1 -> {
                findViewById<TextView>(R.id.overall).visibility = View.GONE
                findViewById<TextView>(R.id.project).visibility = View.GONE
                switchTab(TAB_WORK_ORDER)
            }
        }
    }

    /**
     * Uses one transaction so hiding the old fragment and showing the new one commit together.
     * Asking for the tab already current skips both `when` blocks, so an empty transaction is
     * committed and nothing changes.
     */
    fun switchTab(tab: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        if (tab != currentTab) {
            when (currentTab) {
                TAB_OVERALL ->{
                    findViewById<TextView>(R.id.overall).isSelected = false
                    overallFragment.let{ transaction.hide(it) }
                }
                TAB_PROJECT -> {
                    findViewById<TextView>(R.id.project).isSelected = false
                    projectFragment.let{ transaction.hide(it) }
                }
                TAB_WORK_ORDER -> {
                    findViewById<TextView>(R.id.workOrder).isSelected = false
                    workOrderFragment.let { transaction.hide(it) }
                }
                TAB_MY -> {
                    findViewById<TextView>(R.id.my).isSelected = false
                    myFragment.let { transaction.hide(it) }
                }
            }
            when (tab) {

                TAB_OVERALL ->{
                    findViewById<TextView>(R.id.overall).isSelected = true
                    overallFragment.let{ showOrAddFragment(transaction, it) }
                }
                TAB_PROJECT -> {
                    findViewById<TextView>(R.id.project).isSelected = true
                    projectFragment.let{ showOrAddFragment(transaction, it) }
                }
                TAB_WORK_ORDER -> {
                    findViewById<TextView>(R.id.workOrder).isSelected = true
                    workOrderFragment.let { showOrAddFragment(transaction, it) }
                }
                TAB_MY -> {
                    findViewById<TextView>(R.id.my).isSelected = true
                    myFragment.let { showOrAddFragment(transaction, it) }
                }
            }
        }
        transaction.commit()
        // Set only after commit; the next call hides whichever tab this one showed.
        currentTab = tab
    }

    /**
     * Adds the fragment to the `mainFragment` container the first time, tagged with its class
     * name, which is the tag the lazy lookups search. After that it is only shown again, never
     * added twice.
     */
    fun showOrAddFragment(transaction: FragmentTransaction, fragment: Fragment) {
        if (!fragment.isAdded) {
            transaction.add(R.id.mainFragment, fragment, fragment.javaClass.name)
        } else {
            transaction.show(fragment)
        }
    }

    /**
     * The values are distinct from the initial `currentTab` of 0, which is why a fresh activity
     * never hides anything on its first switch.
     */
    companion object {
        const val TAB_OVERALL = 161
        const val TAB_PROJECT = 162
        const val TAB_WORK_ORDER = 163
        const val TAB_MY = 164
    }
}
