/*
 * Shows after-sales items in two tabs, to-do and done, each an AfterSaleListFragment created for
 * its AfterSalesState, inside a NoScrollViewPager linked to a TabLayout. initView subscribes to
 * RefreshAfterSalesCountEvent on the EventBus, keyed by the activity's toString(). Each event
 * reloads the after-sales count through the view model, and onDestroy unsubscribes with the same
 * key. startObserve sends the view model's count LiveData to an AfterServiceCountObserver built
 * with this activity.
 */
package com.pelralia.siter.manager.ui.activitys.my

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.common.util.EventBus
import app.common.util.TraceLog
import app.my.listeners.AfterServiceCountObserver
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.event.RefreshAfterSalesCountEvent
import com.pelralia.siter.manager.model.vo.AfterSalesState
import com.pelralia.siter.manager.ui.activitys.AbstractActivity
import com.pelralia.siter.manager.ui.fragments.my.AfterSaleListFragment
import com.pelralia.siter.manager.widget.NoScrollViewPager
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers

class AfterServiceActivity : AbstractActivity<AfterSalesViewModel>() {

    /**
     * Index 0 titles the to-do page and index 1 the done page, matching the order of the fragment
     * list in initView, so both lists must keep the same length and order.
     */
    private val titleResIds = arrayOf(
        R.string.handle_to_do,
        R.string.handle_done
    )

    /**
     * The lazy delegate builds each fragment once, on first access in initView, and the pager
     * adapter reuses that instance.
     */
    val todoFragment by lazy {
        AfterSaleListFragment.create(AfterSalesState.ToDo)
    }

    val doneFragment by lazy {
        AfterSaleListFragment.create(AfterSalesState.Done)
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, AfterServiceActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun providerVMClass(): Class<AfterSalesViewModel> = AfterSalesViewModel::class.java

    fun refreshData() {
        mViewModel.loadAfterSalesCount()
    }

    /**
     * The subscriber key is toString(), so onDestroy must pass that same string to unregister.
     * Callbacks run on Dispatchers.Main; both log, and only the second calls refreshData.
     */
    fun initBus() {
        EventBus.register(
            toString(),
            Dispatchers.Main, RefreshAfterSalesCountEvent::class.java,
            {
                TraceLog.log("initBus", it)
            },
            {
                TraceLog.log("initBus", it)
                refreshData()
            })
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_tablayout
    }

    override fun initView() {
        super.initView()

        initBus()

        findViewById<TextView>(ViewIds.title_toolbar)
            .text = getString(R.string.my_after_sale)

        val fragments = listOf(todoFragment, doneFragment)
        val vpPager = findViewById<NoScrollViewPager>(ViewIds.viewPager)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is moved to resumed;
        // the other page stops at started.
        vpPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return getString(titleResIds[position])
            }
        }

        findViewById<TabLayout>(ViewIds.tabLayout)
            .setupWithViewPager(findViewById<NoScrollViewPager>(ViewIds.viewPager))

        // A limit equal to the page count (2) keeps both fragments alive while the user switches
        // tabs.
        findViewById<NoScrollViewPager>(ViewIds.viewPager).offscreenPageLimit =
            fragments.size
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so events still arrive until teardown.
        EventBus.unregister(toString())
    }

    override fun startObserve() {
        super.startObserve()
        // Observation is tied to this activity's lifecycle, and the observer holds a reference to
        // the activity.
        mViewModel.afterSalesCount.observe(this, AfterServiceCountObserver(this))
    }
}
