/*
 * Shows an install work order for the user to rate and remark on. On start, initData passes the
 * intent's "id" extra to the view model's getCount and getDetail. startObserve hands each LiveData
 * the view model exposes (overview list, detail, commit result, error message, exception) to its
 * own observer object, each built around this activity. initView does the same for user input: the
 * back button, rating bar, remark text and submit button each get a listener built with this
 * activity.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView

import app.resources.ViewIds
import app.workorder.listeners.EvaluateCloseClickListener
import app.workorder.listeners.EvaluateSubmitClickListener
import app.workorder.listeners.EvaluateToastObserver
import app.workorder.listeners.GatewayOverviewObserver
import app.workorder.listeners.InstallOrderDetailObserver
import app.workorder.listeners.InstallOrderEvaluateErrorObserver
import app.workorder.listeners.InstallOrderFinishObserver
import app.workorder.listeners.InstallOrderRatingListener
import app.workorder.listeners.InstallOrderRemarkWatcher

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData

class InstallOrderEvaluateActivity : BaseVMActivity<InstallOrderEvaluateViewModel>() {
    // One "name     phone" line per person
    fun formatPersons(list: List<SendOrdersPersonData>): String {
        // reduce throws on an empty list, so the empty case returns "" before it runs.
        if (list.isEmpty()) return ""
        // Each entry becomes name, five spaces, phone, and entries are joined by newlines, e.g.
        // Ann/123 and Bo/456 give "Ann     123\nBo     456".
        return list.map { "${it.name}     ${it.phone}" }
            .reduce { total, item -> if (total.isEmpty()) item else "$total\n$item" }
    }

    override fun providerVMClass(): Class<InstallOrderEvaluateViewModel> = InstallOrderEvaluateViewModel::class.java
    override fun startObserve() {
        mViewModel.overviewInfoList.observe(this, GatewayOverviewObserver(this))
        mViewModel.orderDetail.observe(this, InstallOrderDetailObserver(this))
        mViewModel.commitSuccess.observe(this, InstallOrderFinishObserver(this))
        mViewModel.errorMessage.observe(this, EvaluateToastObserver(this))
        mViewModel.mException.observe(this, InstallOrderEvaluateErrorObserver(this))
    }

    override fun getLayoutResId(): Int = R.layout.activity_install_order_evaluate
    override fun initView() {
        // The title is two string resources joined with no separator between them.
        findViewById<TextView>(ViewIds.title_toolbar).text = "${resources.getString(R.string.install_work_order)}${resources.getString(R.string.detail)}"
        findViewById<TextView>(ViewIds.back_toolbar).setOnClickListener(EvaluateCloseClickListener(this))
        findViewById<RatingBar>(ViewIds.rb_evaluate).setOnRatingBarChangeListener(InstallOrderRatingListener(this))
        findViewById<EditText>(ViewIds.edit_evaluate).addTextChangedListener(InstallOrderRemarkWatcher(this))
        findViewById<TextView>(ViewIds.tv_commit).setOnClickListener(EvaluateSubmitClickListener(this))
    }

    override fun getBarColorId(): Int {
        return R.color.colorWhite
    }

    override fun initData() {
        // If the intent is null, neither request is made; otherwise both calls get the same extra,
        // which may itself be null.
        intent?.let {
            mViewModel.getCount(it.getStringExtra("id"))
            mViewModel.getDetail(it.getStringExtra("id"))
        }
    }
}
