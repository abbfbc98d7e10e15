/*
 * Shows one repair work order and lets it be dispatched. initData loads the detail for the "id"
 * extra and hides the content block unless the user is an admin. initView sets the title and the
 * back and dispatch listeners. startObserve routes the detail, the engineer list, success,
 * error-message and exception LiveData to observer classes bound to this activity.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.common.util.AppPrefs
import app.resources.ViewIds
import app.workorder.listeners.RepairDetailCloseClickListener
import app.workorder.listeners.RepairDetailErrorObserver
import app.workorder.listeners.RepairDetailToastObserver
import app.workorder.listeners.RepairOrderDetailClickListener
import app.workorder.listeners.RepairOrderFinishObserver2
import app.workorder.listeners.RepairOrderDetailObserver
import app.workorder.listeners.SendOrdersObserver
import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.widget.SendOrdersDialog

class RepairOrderDetailActivity : BaseVMActivity<RepairOrderDetailViewModel>() {

    /**
     * Nullable holder for the dispatch dialog; nothing in this class creates or shows it.
     */
    var sendOrdersDialog: SendOrdersDialog<SendOrdersPersonData>? = null

    /**
     * Starts true; no method here reads or changes it.
     */
    var canSend = true

    // 为 1 时隐藏内容区域
    val contentHidden: Int = 1 xor (if (AppPrefs.instance.isAdmin()) 1 else 0)

    override fun getLayoutResId(): Int {
        return R.layout.activity_repair_order_detail
    }

    override fun getBarColorId(): Int {
        return R.color.colorWhite
    }

    /**
     * 将人员列表拼接为每行“姓名 电话”的文本
     */
    fun joinPersonInfo(list: List<SendOrdersPersonData>): String {
        // For two people (A, 1) and (B, 2) the result is "A     1\nB     2"; the empty-list branch
        // is needed because reduce throws on an empty list.
        return if (list.isNotEmpty()) {
            list.map { it.name + "     " + it.phone }
                .reduce { acc, s -> if (acc.isEmpty()) s else acc + "\n" + s }
        } else {
            ""
        }
    }

    override fun initData() {
        // Guards the getDetail call against a missing intent.
        if (intent != null) {
            mViewModel.getDetail(intent.getStringExtra("id"))
        }
        // contentHidden is fixed when the activity is constructed: an admin gives 1 xor 1 = 0 and
        // keeps the content, and any other user gives 1 xor 0 = 1 and hides it.
        if (contentHidden == 1){
            findViewById<LinearLayout>(ViewIds.ll_content).visibility = View.GONE
        }
    }


    override fun initView() {
        // The title is two string resources joined with no separator.
        findViewById<TextView>(ViewIds.title_toolbar).text =
            resources.getString(R.string.repair_work_order) + resources.getString(R.string.detail)
        //返回
        findViewById<TextView>(ViewIds.back_toolbar).setOnClickListener(RepairDetailCloseClickListener(this))

        //派单
        findViewById<TextView>(ViewIds.tv_send_orders).setOnClickListener(RepairOrderDetailClickListener(this))
    }

    override fun providerVMClass(): Class<RepairOrderDetailViewModel>? {
        return RepairOrderDetailViewModel::class.java
    }

    override fun startObserve() {
        // Each observer is built with the activity, so it can update this screen's views when its
        // LiveData changes.
        mViewModel.detail.observe(this, RepairOrderDetailObserver(this))
        mViewModel.engineers.observe(this, SendOrdersObserver(this))
        mViewModel.success.observe(this, RepairOrderFinishObserver2(this))
        mViewModel.errorMessage.observe(this, RepairDetailToastObserver(this))
        mViewModel.mException.observe(this, RepairDetailErrorObserver(this))
    }
}
