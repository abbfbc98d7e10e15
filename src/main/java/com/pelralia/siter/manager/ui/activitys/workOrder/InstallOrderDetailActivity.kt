/*
 * Shows the detail of an install work order. initData reads the "id" extra and asks the view model
 * for both the counts and the detail. startObserve sends the overview, detail, engineer list, save
 * result and errors to observer objects that update this activity, and initView sets the title and
 * the back and send-orders listeners.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.view.View

import app.workorder.listeners.InstallDetailCloseListener
import app.workorder.listeners.InstallOrderDetailClickListener
import app.workorder.listeners.InstallOrderOverviewObserver
import app.workorder.listeners.InstallOrderDetailObserver2
import app.workorder.listeners.InstallSendOrdersObserver
import app.workorder.listeners.InstallOrderRefreshObserver
import app.workorder.listeners.InstallDetailToastObserver
import app.workorder.listeners.InstallDetailErrorObserver

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.widget.SendOrdersDialog

import kotlinx.android.synthetic.main.activity_install_order_detail.*

class InstallOrderDetailActivity : BaseVMActivity<InstallOrderDetailViewModel>() {
    // Starts null; holds a send-orders dialog over SendOrdersPersonData entries, the type
    // SendOrdersItemFactory turns into dialog items.
    var detailDialog: SendOrdersDialog<SendOrdersPersonData>? = null
    var sendEnabled: Boolean = true
    override fun providerVMClass() = InstallOrderDetailViewModel::class.java
    override fun getBarColorId() = R.color.colorWhite
    override fun getLayoutResId() = R.layout.activity_install_order_detail

    //加入人员信息时列表
    fun List<SendOrdersPersonData>.joinPersonInfo(): String? {
        // Formats each person as name, five spaces, phone, a space and status name, then joins the
        // entries with newlines. Two people give "A     1 X\nB     2 Y". An empty list returns an
        // empty string before reduce runs, because reduce throws on an empty list.
        return if (isNotEmpty()) map { "${it.name}     ${it.phone} ${it.receiveStatusName}" }.reduce { acc, s ->
            if (acc.isEmpty()) s else "$acc\n$s"
        } else {
            ""
        }
    }

    override fun initData() {
        intent?.let {
            // Both requests use the same "id" extra from the launching intent.
            mViewModel.getCount(it.getStringExtra("id"))
            mViewModel.getDetail(it.getStringExtra("id"))
        }
    }


    override fun startObserve() {
        mViewModel.run {
            //详情页概览信息赋值
            overviewInfo.observe(this@InstallOrderDetailActivity, InstallOrderOverviewObserver(this@InstallOrderDetailActivity))
            //订单详情赋值
            orderDetail.observe(this@InstallOrderDetailActivity, InstallOrderDetailObserver2(this@InstallOrderDetailActivity))
            //工工程师列表
            engineers.observe(this@InstallOrderDetailActivity, InstallSendOrdersObserver(this@InstallOrderDetailActivity))
            //保存成功 刷新订单
            saveSuccess.observe(this@InstallOrderDetailActivity, InstallOrderRefreshObserver(this@InstallOrderDetailActivity))
            //错误提示
            errorMessage.observe(this@InstallOrderDetailActivity, InstallDetailToastObserver(this@InstallOrderDetailActivity))
            with(mException){
                observe(this@InstallOrderDetailActivity, InstallDetailErrorObserver(this@InstallOrderDetailActivity))
            }
        }

    }



    override fun initView() {
        // The title is the two strings joined with no separator.
        title_toolbar.text = resources.getString(R.string.install_work_order) + resources.getString(R.string.detail)
        ll_order_number.visibility = View.VISIBLE

        back_toolbar.setOnClickListener(InstallDetailCloseListener(this))
        tv_send_orders.setOnClickListener(InstallOrderDetailClickListener (this@InstallOrderDetailActivity) )
    }
}
