/*
 * Shows the inspection work order detail. It loads the order by the Intent id, hides the content
 * area for non-admin users, and wires the back and send-orders buttons to listener objects. Five
 * ViewModel LiveData streams go to observer classes built around this activity: the detail, the
 * persons available for dispatch, the send result, error messages and exceptions. formatPersons
 * turns a person list into multi-line display text.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.common.util.AppPrefs as AppFlags
import app.workorder.listeners.InspectOrderDetailFinishListener
import app.workorder.listeners.InspectOrderActionListener
import app.workorder.listeners.InspectOrderDetailObserver
import app.workorder.listeners.InspectSendOrdersObserver
import app.workorder.listeners.InspectResultObserver
import app.workorder.listeners.InspectOrderDetailToastObserver
import app.workorder.listeners.InspectOrderDetailErrorObserver

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.widget.SendOrdersDialog

/**
 * 巡检工单详情界面
 */
class InspectOrderDetailActivity: BaseVMActivity<InspectOrderDetailViewModel>(){
    
    /**布局*/
    override fun getLayoutResId() = R.layout.activity_inspection_order_detail
    
    /**状态栏颜色*/
    override fun getBarColorId() = R.color.colorWhite
    
    /**ViewModel*/
    override fun providerVMClass() = InspectOrderDetailViewModel::class.java
    
    /**Intent 中工单 id 的 key*/
    private val ITEM_ID = "id"
    
    /**是否隐藏布局：isAdmin() 为 false 时为 1*/
    val contentHidden = 1 xor (if (AppFlags.instance.isAdmin()) 1 else 0)
    
    /**初始化数据*/
    override fun initData() {
        
        // The id extra is null when absent and is passed through as is.
        if (intent != null) {
            mViewModel.getDetail(intent.getStringExtra(ITEM_ID))
        }
        
        // contentHidden is fixed when the activity is constructed: for an admin it is 1 xor 1 = 0,
        // which keeps ll_content visible, and otherwise it is 1 xor 0 = 1, which hides it.
        if(contentHidden==1)
            findViewById<LinearLayout>(R.id.ll_content).visibility= View.GONE
            
    }
    
    /**初始化控件*/
    override fun initView() {
        // The title is two string resources joined with no separator.
        findViewById<TextView>(R.id.title_toolbar).text = resources.getString(R.string.inspection_work_order)+resources.getString(R.string.detail)
        findViewById<TextView>(R.id.back_toolbar).setOnClickListener(InspectOrderDetailFinishListener(this))
        findViewById<TextView>(R.id.tv_send_orders).setOnClickListener(InspectOrderActionListener(this))
    }
    
    override fun startObserve() {
        mViewModel.detail.observe(this,InspectOrderDetailObserver(this))
        mViewModel.persons.observe(this,InspectSendOrdersObserver(this))
        mViewModel.sendSuccess.observe(this,InspectResultObserver(this))
        mViewModel.errorMessage.observe(this,InspectOrderDetailToastObserver(this))
        mViewModel.mException.observe(this,InspectOrderDetailErrorObserver(this))
    }
    
    /**
     * Each person becomes name, five spaces, phone, and the lines are joined with newlines; for
     * example, [(A, 1), (B, 2)] gives "A     1", a newline, then "B     2". The isNotEmpty guard
     * is needed because reduce throws on an empty list; an empty list returns the empty string
     * instead.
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
    
    var sendOrdersDialog: SendOrdersDialog<SendOrdersPersonData>? = null
    
    var dataLoaded=true
 
}
