/*
 * Account-cancellation screen. initView sets the title and wires the confirm button to a
 * CancelUserClickListener. initData fills the explanation texts and a deadline date. startObserve
 * forwards the view model's cancelResult to a CancelUserResultObserver, which holds this activity.
 */
package com.pelralia.siter.manager.ui.activitys.my

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.common.util.boldSpan
import app.common.util.formatDate
import app.my.listeners.CancelUserClickListener
import app.my.listeners.CancelUserResultObserver
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.AbstractActivity
import java.util.concurrent.TimeUnit

class CancelUserActivity : AbstractActivity<CancelUserActivityViewModel>() {

    companion object {
        fun start(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, CancelUserActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun providerVMClass(): Class<CancelUserActivityViewModel> =
        CancelUserActivityViewModel::class.java

    override fun getLayoutResId() = R.layout.activity_cancel_account

    override fun initData() {
        super.initData()
        // The deadline adds TimeUnit.DAYS.toMillis(5), which is 432,000,000 ms, to the current
        // epoch time. The value is formatted with seconds precision inside runOnIdle, so it
        // reflects when the block runs.
        runOnIdle {
            findViewById<TextView>(ViewIds.tv_cancel_account_txt1)
                .text = getString(R.string.cancel_account_txt1)
            // Date five days from now
            findViewById<TextView>(ViewIds.tv_cancel_account_date)
                .text = (System.currentTimeMillis() + TimeUnit.DAYS.toMillis(5)).formatDate(
                    "yyyy/MM/dd HH:mm:ss"
                )
            // The tag argument comes from its own string resource, passed alongside the full text.
            findViewById<TextView>(ViewIds.tv_info)
                .text =
                boldSpan(
                    text = getString(R.string.cancel_account_txt2),
                    tag = getString(R.string.cancel_account_txt2_bold)
                )
        }

    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(ViewIds.title_toolbar).text = getString(R.string.cancel_account)
        // The listener gets the activity itself.
        findViewById<TextView>(ViewIds.tv_sure).setOnClickListener(CancelUserClickListener(this))
    }

    override fun startObserve() {
        super.startObserve()

        mViewModel.cancelResult.observe(this, CancelUserResultObserver(this))
    }
}
