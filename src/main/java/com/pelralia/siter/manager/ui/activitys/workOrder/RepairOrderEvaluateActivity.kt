/*
 * Lets the user rate and comment on a repair work order. initData loads the order detail for the
 * "id" extra, when an intent is present. initView sets the title, the back listener, a rating-bar
 * listener, a watcher on the evaluation text and the commit listener, each built with this
 * activity. startObserve routes the detail, success, error-message and exception LiveData to
 * observer classes bound to this activity. joinPersonInfo joins people the same way as in
 * RepairOrderDetailActivity.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import app.resources.ViewIds
import app.workorder.listeners.RepairDetailObserver
import app.workorder.listeners.RepairFinishObserver
import app.workorder.listeners.RepairOrderEvaluateErrorObserver
import app.workorder.listeners.RepairOrderEvaluateFinishListener
import app.workorder.listeners.RepairOrderEvaluateSubmitListener
import app.workorder.listeners.RepairOrderEvaluateToastObserver
import app.workorder.listeners.RepairRatingChangeListener
import app.workorder.listeners.RepairRemarkWatcher
import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData

class RepairOrderEvaluateActivity : BaseVMActivity<RepairOrderEvaluateViewModel>(){

    override fun getLayoutResId(): Int {
        return R.layout.activity_repair_order_evaluate
    }

    override fun getBarColorId(): Int {
        return R.color.colorWhite
    }

    /**
     * 将人员列表拼接为每行“姓名 电话”的文本
     */
    fun joinPersonInfo(list: List<SendOrdersPersonData>): String {
        // Gives one "name     phone" line per person, joined by newlines; an empty list gives ""
        // instead of reaching reduce, which throws on empty input.
        return if (list.isNotEmpty()) {
            list.map { it.name + "     " + it.phone }
                .reduce { acc, s -> if (acc.isEmpty()) s else acc + "\n" + s }
        } else {
            ""
        }
    }

    override fun initData() {
        // A missing "id" extra arrives as null and is passed to getDetail unchanged.
        if (intent != null) {
            mViewModel.getDetail(intent.getStringExtra("id"))
        }
    }

    override fun initView() {
        // Two string resources joined with no separator, the same title as the detail screen.
        findViewById<TextView>(ViewIds.title_toolbar).text =
            resources.getString(R.string.repair_work_order) + resources.getString(R.string.detail)
        // The rating, text and commit listeners below also get the activity, so they can reach its
        // views and view model.
        findViewById<TextView>(ViewIds.back_toolbar).setOnClickListener(RepairOrderEvaluateFinishListener(this))
        //监听评分变化
        findViewById<RatingBar>(ViewIds.rb_evaluate).onRatingBarChangeListener = RepairRatingChangeListener(this)
        //监听评价内容变化
        findViewById<EditText>(ViewIds.edit_evaluate).addTextChangedListener(RepairRemarkWatcher(this))
        //评价提交
        findViewById<TextView>(ViewIds.tv_commit).setOnClickListener(RepairOrderEvaluateSubmitListener(this))
    }

    override fun providerVMClass(): Class<RepairOrderEvaluateViewModel>? {
        return RepairOrderEvaluateViewModel::class.java
    }

    override fun startObserve() {
        // Each observer is built with the activity, so it can update this screen's views when its
        // LiveData changes.
        mViewModel.detail.observe(this, RepairDetailObserver(this))
        mViewModel.success.observe(this, RepairFinishObserver(this))
        mViewModel.errorMessage.observe(this, RepairOrderEvaluateToastObserver(this))
        mViewModel.mException.observe(this, RepairOrderEvaluateErrorObserver(this))
    }
}
