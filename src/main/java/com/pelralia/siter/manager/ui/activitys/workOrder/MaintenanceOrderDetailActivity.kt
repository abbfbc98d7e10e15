/*
 * Shows a maintenance work order's detail. initData asks the view model for the order whose id
 * comes from the "id" intent extra. startObserve attaches one listener object per LiveData
 * (detail, engineer list, send result, error message, exception), and each is built with this
 * activity. Back and send-orders clicks also go to listener classes built with the activity. The
 * content section is hidden for non-admin users, and formatPersons turns a person list into
 * multi-line text.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.view.View
import app.common.util.AppPrefs
import app.workorder.listeners.MaintenanceDetailErrorObserver
import app.workorder.listeners.MaintenanceDetailObserver
import app.workorder.listeners.MaintenanceDetailToastObserver
import app.workorder.listeners.MaintenanceOrderDetailFinishListener
import app.workorder.listeners.MaintenanceOrderLoadClickListener
import app.workorder.listeners.MaintenanceOrderSendObserver
import app.workorder.listeners.MaintenanceCompleteObserver
import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.widget.SendOrdersDialog
import kotlinx.android.synthetic.main.activity_maintenance_order_detail.*

class MaintenanceOrderDetailActivity : BaseVMActivity<MaintenanceOrderDetailViewModel>() {

    // 1 hides the content section, 0 shows it
    val contentHidden = if (AppPrefs.instance.isAdmin) 0 else 1

    override fun getLayoutResId(): Int {
        return R.layout.activity_maintenance_order_detail
    }

    // The extra is read only when an intent exists; getStringExtra can return null, and that null
    // id is passed to getDetail as it is.
    override fun initData() {
        if (intent != null) {
            val id = intent.getStringExtra("id")
            mViewModel.getDetail(id)
        }
    }

    override fun initView() {
        title_toolbar.text = resources.getString(R.string.maintenance_work_order) + resources.getString(R.string.detail)
        back_toolbar.setOnClickListener(MaintenanceOrderDetailFinishListener(this))
        tv_send_orders.setOnClickListener(MaintenanceOrderLoadClickListener(this))

        // Only the hidden case is handled here, so for admins the section keeps whatever
        // visibility the layout gives it.
        if (contentHidden == 1) {
            ll_content.visibility = View.GONE
        }
    }

    override fun startObserve() {
        // Every observer is tied to this activity's lifecycle, so it receives values only while
        // the activity is active.
        mViewModel.orderDetail.observe(this, MaintenanceDetailObserver(this))
        mViewModel.engineerList.observe(this, MaintenanceOrderSendObserver(this))
        mViewModel.sendResult.observe(this, MaintenanceCompleteObserver(this))
        mViewModel.errorMsg.observe(this, MaintenanceDetailToastObserver(this))
        mViewModel.mException.observe(this, MaintenanceDetailErrorObserver(this))
    }

    override fun providerVMClass(): Class<MaintenanceOrderDetailViewModel> =
        MaintenanceOrderDetailViewModel::class.java

    override fun getBarColorId(): Int {
        return R.color.colorWhite
    }

    // Nullable because no dialog exists until one is assigned; its items are typed by
    // SendOrdersPersonData.
    var sendOrdersDialog: SendOrdersDialog<SendOrdersPersonData>? = null

    var sendEnabled = true

    // The empty check is needed because reduce throws on an empty collection. For example, (A,
    // 111) and (B, 222) give "A     111\nB     222", with five spaces between name and phone.
    fun formatPersons(list: List<SendOrdersPersonData>): String {
        if (list.isEmpty()) return ""
        return list.map { "${it.name}     ${it.phone}" }
            .reduce { acc, s -> if (acc.isEmpty()) s else "$acc\n$s" }
    }
}
