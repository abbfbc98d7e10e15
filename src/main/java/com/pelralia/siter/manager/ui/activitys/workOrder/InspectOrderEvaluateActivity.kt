/*
 * Runs the inspection work order evaluation screen. It loads the order by the Intent id and wires
 * the back button, rating bar, evaluation text field and submit button to listener objects built
 * around this activity. Four ViewModel streams go to observer classes in the same way: detail
 * data, submit success, error messages and exceptions. formatPersons builds person text in the
 * same form as the detail screen.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView

import app.workorder.listeners.RemarkCountTextWatcher
import app.workorder.listeners.InspectOrderEvaluateFinishListener
import app.workorder.listeners.EvaluateRatingChangeListener
import app.workorder.listeners.EvaluateSubmitListener
import app.workorder.listeners.InspectOrderDetailObserver2
import app.workorder.listeners.EvaluateFinishObserver
import app.workorder.listeners.InspectOrderEvaluateToastObserver
import app.workorder.listeners.InspectOrderEvaluateErrorObserver

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData

/**
 * 巡检工单评价界面
 */
class InspectOrderEvaluateActivity: BaseVMActivity<InspectOrderEvaluateViewModel>() {
    
    /**布局*/
    override fun getLayoutResId() = R.layout.activity_inspection_order_evaluate
    
    /**状态栏颜色*/
    override fun getBarColorId() = R.color.colorWhite
    
    /**ViewModel*/
    override fun providerVMClass() = InspectOrderEvaluateViewModel::class.java
    
    private val ITEM_ID = "id"
    
    /**初始化数据*/
    override fun initData() {
        // The id extra is null when absent and is passed through unchanged.
        if (intent != null) {
            mViewModel.getDetail(intent.getStringExtra(ITEM_ID))
        }
    }
    
    /**初始化控件*/
    override fun initView() {
        findViewById<TextView>(R.id.title_toolbar).text = resources.getString(R.string.inspection_work_order)+resources.getString(R.string.detail)
        findViewById<TextView>(R.id.back_toolbar).setOnClickListener(InspectOrderEvaluateFinishListener(this))
        // Rating changes, text edits and submission are each handled by their own listener object,
        // all given this activity.
        findViewById<RatingBar>(R.id.rb_evaluate).setOnRatingBarChangeListener(EvaluateRatingChangeListener(this))
        findViewById<EditText>(R.id.edit_evaluate).addTextChangedListener(RemarkCountTextWatcher(this))
        findViewById<TextView>(R.id.tv_evaluate).setOnClickListener(EvaluateSubmitListener(this))
    }
    
    override fun startObserve() {
        mViewModel.detailData.observe(this,InspectOrderDetailObserver2(this))
        mViewModel.commitSuccess.observe(this,EvaluateFinishObserver(this))
        mViewModel.errorMessage.observe(this,InspectOrderEvaluateToastObserver(this))
        mViewModel.mException.observe(this,InspectOrderEvaluateErrorObserver(this))
    }
    
    /**
     * Gives the same output as InspectOrderDetailActivity.formatPersons: one line per person,
     * written as name, five spaces, phone. A single person (A, 1) gives "A     1" with no newline,
     * and the empty-list guard returns the empty string instead of letting reduce throw.
     */
    fun formatPersons(persons:List<SendOrdersPersonData>): String {
        var result = ""
        if (persons.isNotEmpty()) {
            result = persons.map {
                "${it.name}     ${it.phone}"
            }.reduce { acc, s ->
                if(!acc.isEmpty()){
                    "$acc\n$s"
                }else s
            }
        }
        return result
        
    }
}
