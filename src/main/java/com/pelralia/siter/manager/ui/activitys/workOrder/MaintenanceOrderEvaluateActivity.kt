/*
 * Lets the user rate a maintenance work order. It loads the order detail for the "id" intent
 * extra, then passes rating-bar changes, remark text edits and submit clicks to listener classes
 * that take this activity. Observers react to the loaded detail, a successful commit, error
 * messages and exceptions.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import app.workorder.listeners.EvaluateCloseListener
import app.workorder.listeners.EvaluateErrorObserver
import app.workorder.listeners.EvaluateSubmitListener2
import app.workorder.listeners.EvaluateToastObserver2
import app.workorder.listeners.MaintenanceOrderDetailObserver
import app.workorder.listeners.MaintenanceOrderFinishObserver
import app.workorder.listeners.MaintenanceRatingListener
import app.workorder.listeners.RemarkTextWatcher3
import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import kotlinx.android.synthetic.main.activity_maintenance_order_evaluate.*

class MaintenanceOrderEvaluateActivity : BaseVMActivity<MaintenanceOrderEvaluateViewModel>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_maintenance_order_evaluate
    }

    override fun initData() {
        if (intent != null) {
            val id = intent.getStringExtra("id")
            mViewModel.getDetail(id)
        }
    }

    override fun initView() {
        // The two string resources are joined with no separator, the same as the title in the
        // detail screen.
        title_toolbar.text = resources.getString(R.string.maintenance_work_order) + resources.getString(R.string.detail)
        back_toolbar.setOnClickListener(EvaluateCloseListener(this))
        rb_evaluate.onRatingBarChangeListener = MaintenanceRatingListener(this)
        // Each edit to the remark field goes to RemarkTextWatcher3, which keeps a reference to
        // this activity.
        edit_evaluate.addTextChangedListener(RemarkTextWatcher3(this))
        tv_evaluate.setOnClickListener(EvaluateSubmitListener2(this))

    }

    override fun startObserve() {
        mViewModel.detailLiveData.observe(this, MaintenanceOrderDetailObserver(this))
        // The commitSuccess observer handles the result of a submit started from tv_evaluate.
        mViewModel.commitSuccess.observe(this, MaintenanceOrderFinishObserver(this))
        mViewModel.errorMessage.observe(this, EvaluateToastObserver2(this))
        mViewModel.mException.observe(this, EvaluateErrorObserver(this))
    }

    override fun providerVMClass(): Class<MaintenanceOrderEvaluateViewModel> =
        MaintenanceOrderEvaluateViewModel::class.java

    override fun getBarColorId(): Int {
        return R.color.colorWhite
    }

    // Same as the detail screen's helper: an empty list returns "" before reduce, and entries are
    // joined by newlines.
    fun formatPersons(list: List<SendOrdersPersonData>): String {
        if (list.isEmpty()) return ""
        return list.map { "${it.name}     ${it.phone}" }
            .reduce { acc, s -> if (acc.isEmpty()) s else "$acc\n$s" }
    }
}
