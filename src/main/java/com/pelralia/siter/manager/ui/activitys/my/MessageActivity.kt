/*
 * Shows the message screen as a pager of message-list fragments under a toolbar. Admin users (per
 * AppPrefs) get three tabs (Alarm, Fault, Normal); everyone else gets only the Normal page, with
 * the tab strip hidden. initView fills the parallel titles and fragments lists, which the pager
 * adapter and TabLayout then read by position. The selected tab is mapped back to a type and a
 * title: showClearDialog puts the title into its prompt, and loadMessages passes the type to the
 * view model's clearMessage. The result of that call comes back through clearResult, which
 * startObserve watches.
 */
package com.pelralia.siter.manager.ui.activitys.my

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.resources.ViewIds
import app.my.listeners.MessageBackListener
import app.my.listeners.MessageClearObserver
import app.my.listeners.MessageOptionClickListener
import app.my.listeners.NoOpClickListener
import app.common.util.AppPrefs
import app.common.util.getColor2
import app.dialog.IosDialog
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.MessageType
import com.pelralia.siter.manager.ui.activitys.AbstractActivity
import com.pelralia.siter.manager.ui.fragments.my.MessageListFragment
import com.pelralia.siter.manager.widget.NoScrollViewPager
import com.google.android.material.tabs.TabLayout

/**
 * 消息列表
 */
class MessageActivity : AbstractActivity<MessageViewModel>() {

    // 0: report, fault and normal tabs; 1: normal messages only
    private val tabMode = if (AppPrefs.instance.isAdmin()) 0 else 1

    /**
     * Each fragment is created only when first referenced, so a non-admin screen never builds the
     * report or fault fragment.
     */
    private val reportFragment by lazy {
        MessageListFragment.newInstance(MessageType.Alarm)
    }
    private val faultFragment by lazy {
        MessageListFragment.newInstance(MessageType.Fault)
    }
    private val normalFragment by lazy {
        MessageListFragment.newInstance(MessageType.Normal)
    }

    /**
     * String resource ids that run parallel to fragments, so index i titles page i; both are
     * assigned in initView, and reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var titles: Array<Int>

    private lateinit var fragments: List<Fragment>

    override fun getLayoutResId(): Int = R.layout.activity_tablayout


    override fun initView() {
        super.initView()

        findViewById<TextView>(ViewIds.title_toolbar).text = getString(R.string.message)
        findViewById<TextView>(ViewIds.right_toolbar).text = getString(R.string.auto_clear_msg)
        findViewById<TextView>(ViewIds.right_toolbar).setTextColor(getColor2(R.color.blue))
        findViewById<TextView>(ViewIds.right_toolbar).setOnClickListener(MessageOptionClickListener(this))

        // tabMode is fixed when the activity is constructed, so an admin change takes effect only
        // on a new instance.
        if (tabMode != 0) {
            titles = arrayOf(R.string.message_of_normal)
            fragments = listOf(normalFragment)
            findViewById<TabLayout>(ViewIds.tabLayout).visibility = View.GONE
        } else {
            titles = arrayOf(R.string.notice_of_report, R.string.notice_of_fault, R.string.message_of_normal)
            fragments = listOf(reportFragment, faultFragment, normalFragment)
        }


        // With this behavior, only the visible page is moved to the resumed state; the other pages
        // stay started.
        findViewById<NoScrollViewPager>(ViewIds.viewPager).adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return getString(titles[position])
            }
        }
        // The tabs are generated from getPageTitle, so their order matches titles and fragments.
        findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(findViewById<NoScrollViewPager>(ViewIds.viewPager))

        // Keeps every page alive (1 or 3) so switching tabs never destroys a list.
        findViewById<NoScrollViewPager>(ViewIds.viewPager).offscreenPageLimit = fragments.size
    }


    /**
     * Tab 0 maps to Alarm and tab 1 to Fault; any other position, including 2 or no selection
     * (-1), gives Normal, and non-admins always get Normal.
     */
    fun getCurrentType(): MessageType {
        var type: MessageType = MessageType.Normal

        if (tabMode == 0) {
            when (findViewById<TabLayout>(ViewIds.tabLayout).selectedTabPosition) {
                0 -> type = MessageType.Alarm
                1 -> type = MessageType.Fault
            }
        }
        return type
    }



    /**
     * Uses the same position mapping as getCurrentType, so the dialog text names the same list
     * whose type is sent for clearing.
     */
    private fun getCurrentTabTitle(): String {
        var title = R.string.message_of_normal

        if (tabMode == 0) {
            when (findViewById<TabLayout>(ViewIds.tabLayout).selectedTabPosition) {
                0 -> title = R.string.notice_of_report
                1 -> title = R.string.notice_of_fault
            }
        }
        return getString(title)
    }


    /**
     * Sends the selected tab's type to the view model; the outcome arrives through clearResult.
     */
    fun loadMessages() {
        mViewModel.clearMessage(getCurrentType())
    }

    fun showClearDialog() {
        val dialog = IosDialog(this@MessageActivity)
        dialog.build()
        dialog.setTitle(resources.getString(R.string.a_key_to_remove))
        // The current tab title is substituted into the format string, e.g. on tab 1 the fault
        // notice title.
        dialog.setMessage(resources.getString(R.string.sure_to_remove_messages_has_read).format(getCurrentTabTitle()))
        dialog.setPosButton(resources.getString(R.string.sure), MessageBackListener(this))


        dialog.setNegButton(resources.getString(R.string.cancel), NoOpClickListener.INSTANCE)
        dialog.show()
    }


    override fun providerVMClass(): Class<MessageViewModel> = MessageViewModel::class.java

    override fun startObserve() {
        super.startObserve()

        // The observer is bound to this activity's lifecycle, so it stops receiving once the
        // activity is destroyed.
        mViewModel.clearResult.observe(this, MessageClearObserver(this))
    }

    companion object {
        fun start(activity: Activity) {
            val it = Intent()
            it.setClass(activity, MessageActivity::class.java)
            activity.startActivity(it)
        }
    }
}
