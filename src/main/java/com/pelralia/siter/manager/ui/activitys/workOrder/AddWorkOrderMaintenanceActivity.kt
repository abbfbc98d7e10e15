/*
 * Screen for creating a maintenance work order. initView wires each form field and the confirm
 * button to click listeners, and startObserve connects the view model's LiveData to observers that
 * receive project, model, site and engineer lists, submit results and errors. Selections and
 * dialogs are kept in public fields on the activity, and the extension helpers turn selections
 * into comma-joined ids or codes and into highlighted display text. sendMode, read from AppPrefs
 * when the activity object is built, decides whether the designate field opens a picker or shows a
 * fixed send-to-self label. check() reports whether every required field has text.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import app.common.util.AppPrefs
import app.common.util.TraceLog
import app.workorder.listeners.ActivityFinishObserver
import app.workorder.listeners.AddWorkOrderProjectObserver
import app.workorder.listeners.AddWorkOrderSubmitListener
import app.workorder.listeners.MaintenanceCloseListener
import app.workorder.listeners.MaintenanceDeviceModelObserver
import app.workorder.listeners.MaintenanceErrorObserver
import app.workorder.listeners.MaintenanceSaveListener
import app.workorder.listeners.MaintenanceSiteObserver
import app.workorder.listeners.MaintenanceSubmitListener2
import app.workorder.listeners.MaintenanceSubmitMessageObserver
import app.workorder.listeners.MaintenanceTextSubmitListener
import app.workorder.listeners.MaintenanceValidateSubmitListener
import app.workorder.listeners.SendOrdersObserver2
import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.model.vo.OverviewProjectData
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.widget.LoadingDialogFragment
import com.pelralia.siter.manager.widget.MultiSelectDialog
import com.pelralia.siter.manager.widget.SelectDialog
import com.pelralia.siter.manager.widget.SendOrdersDialog
import kotlinx.android.synthetic.main.activity_maintenance_order_add.*

class AddWorkOrderMaintenanceActivity :
    BaseVMActivity<AddWorkOrderMaintenanceViewModel>() {

    // Intentionally empty; data loading is triggered from the click listeners set in initView.
    override fun initData() {
    }

    override fun getLayoutResId() = R.layout.activity_maintenance_order_add

    override fun getBarColorId() = R.color.colorWhite

    override fun initView() {
        //返回
        back_toolbar.setOnClickListener(MaintenanceCloseListener(this))
        //标题
        title_toolbar.text = resources.getString(R.string.maintenance_work_order)
        //关联项目
        tv_related_project.setOnClickListener(MaintenanceSubmitListener2(this))
        //指定人员
        when (sendMode) {
            // Admin mode: tapping the designate field opens person selection through its listener.
            0 -> {
                tv_designate.setOnClickListener(MaintenanceSaveListener((this)))
            }
            // Self mode: no click listener is set, the field is given fixed text so check() sees
            // it as filled, and the picker icon is hidden.
            1 -> {
                tv_designate.text = resources.getString(R.string.send_to_self)
                tv_designate.setTextColor(resources.getColor(R.color.text_333333, null))
                iv_designate_icon.visibility = View.GONE
            }
        }

        //产品型号
        tv_product_model.setOnClickListener(MaintenanceTextSubmitListener(this))
        //维护站点
        tv_maintenance_site.setOnClickListener(MaintenanceValidateSubmitListener(this))
        //确认创建
        tv_sure_to_create.setOnClickListener(AddWorkOrderSubmitListener(this))
    }

    // Finishes directly without calling super.
    override fun onBackPressed() {
        finish()
    }

    // Each LiveData is observed with this activity as lifecycle owner, so its observer only
    // receives updates while the activity is active.
    override fun startObserve() {
        mViewModel.run {
            projectList.observe(this@AddWorkOrderMaintenanceActivity, AddWorkOrderProjectObserver(this@AddWorkOrderMaintenanceActivity))
            deviceModelList.observe(this@AddWorkOrderMaintenanceActivity, MaintenanceDeviceModelObserver(this@AddWorkOrderMaintenanceActivity))
            siteList.observe(this@AddWorkOrderMaintenanceActivity, MaintenanceSiteObserver(this@AddWorkOrderMaintenanceActivity))
            engineerList.observe(this@AddWorkOrderMaintenanceActivity, SendOrdersObserver2(this@AddWorkOrderMaintenanceActivity))
            submitSuccess.observe(this@AddWorkOrderMaintenanceActivity, ActivityFinishObserver(this@AddWorkOrderMaintenanceActivity))
            message3.observe(this@AddWorkOrderMaintenanceActivity, MaintenanceSubmitMessageObserver(this@AddWorkOrderMaintenanceActivity))
            mException.observe(this@AddWorkOrderMaintenanceActivity, MaintenanceErrorObserver(this@AddWorkOrderMaintenanceActivity))

        }
    }

    override fun providerVMClass() = AddWorkOrderMaintenanceViewModel::class.java

    //项目列表弹窗
    var projectDialog: SelectDialog<OverviewProjectData>? = null

    //指定人员列表弹窗
    var personDialog: SendOrdersDialog<SendOrdersPersonData>? = null

    //维护站点列表弹窗
    var siteDialog: MultiSelectDialog<CommonData>? = null

    //产品型号弹窗
    var productDialog: MultiSelectDialog<CommonData>? = null

    // Created lazily and reused by showLoading rather than recreated on each call.
    var loadingDialog: LoadingDialogFragment? = null

    //已选的指定人员列表
    var selectedPersons: MutableList<SendOrdersPersonData> = mutableListOf()

    //已选择的产品型号
    var selectedProducts: List<CommonData> = mutableListOf()

    //已选的维护站点列表
    var selectedSites: List<CommonData> = mutableListOf()

    //显示加载提示对话框
    fun showLoading() {
        TraceLog.log("UserRepository", "showLoading!!!!")
        // Dismisses any showing instance first, so repeated calls do not stack the same fragment
        // twice.
        hideLoading()
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment()
        }
        loadingDialog?.show(supportFragmentManager, "")
    }

    //隐藏加载提示对话框
    fun hideLoading() {
        TraceLog.log("UserRepository", "hideLoading!!!!")
        loadingDialog?.dismiss()

    }

    // The empty check is required because reduce throws on an empty list. For ids 3 and 7 the
    // result is "3,7". The isEmpty branch drops the leading comma when the first id renders as an
    // empty string.
    fun List<SendOrdersPersonData>.joinIds() =
        if (this.isNotEmpty()) {
            this.map {
                "${it.id}"
            }.reduce { sum, element ->
                if (sum.isEmpty()) "$element" else ("$sum,$element")
            }
        } else {
            ""
        }


    //已指定人员的名字列表
    fun List<SendOrdersPersonData>.highlightedNames() =
        this.map { "${it.name}" }.run {
            // Each name is followed by one space, so ["Li", "Wang"] gives "Li Wang ".
            val sendOrdersPersonsString = this.fold("") { sum, element ->
                "$sum$element "
            }
            //修改显示工程师列表的显示格式
            SpannableStringBuilder(sendOrdersPersonsString).apply {
                for (name in this@run) {

                    // indexOf returns the first match, so a repeated name, or one contained in an
                    // earlier name, gets its span at that first position. The span covers
                    // name.length characters starting there.
                    val start = sendOrdersPersonsString.indexOf(name)
                    //标签颜色
                    val tagBackgroundColor = BackgroundColorSpan(Color.parseColor("#000055FF"))
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
                    // highlight.
                    this.setSpan(
                        tagBackgroundColor,
                        start,
                        start + name.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

    //已选项的名字列表
    fun List<CommonData>.highlightedItemNames() =
        this.map { "${it.name}" }.run {
            // Same layout as highlightedNames but for selected sites or product models. For
            // example, ["A1", "B2"] gives "A1 B2 ".
            val sendOrdersPersonsString = this.fold("") { sum, element ->
                "$sum$element "
            }
            //修改显示格式
            SpannableStringBuilder(sendOrdersPersonsString).apply {
                for (name in this@run) {

                    // indexOf returns the first occurrence, so duplicate or overlapping names
                    // highlight that first position.
                    val start = sendOrdersPersonsString.indexOf(name)
                    //标签颜色
                    val tagBackgroundColor = BackgroundColorSpan(Color.parseColor("#000055FF"))
                    this.setSpan(
                        tagBackgroundColor,
                        start,
                        start + name.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

    // Same joining as joinIds but on code. Codes "S1" and "S2" give "S1,S2", and an empty list
    // gives "".
    fun List<CommonData>.joinCodes() =
        if (this.isNotEmpty()) {
            this.map {
                "${it.code}"
            }.reduce { sum, element ->
                if (sum.isEmpty()) "$element" else ("$sum,$element")
            }
        } else {
            ""
        }

    // sendMode below is 0 for admins, who pick people, and 1 for everyone else, who send to
    // themselves.
    var designateText: String = ""
    //发送模式：0 指定人员，1 派给自己
    val sendMode = if (AppPrefs.instance.isAdmin()) 0 else 1

    //表单是否填写完全
    fun check(): Boolean {
        var ready: Boolean = true
        // The four required views are checked in order and any empty text makes the result false.
        // In self mode tv_designate already holds the send-to-self text, so only the other three
        // can fail.
        ready =
            tv_related_project.text.isNotEmpty()
        ready =
            ready && tv_product_model.text.isNotEmpty()
        ready =
            ready && tv_maintenance_site.text.isNotEmpty()
        ready =
            ready && tv_designate.text.isNotEmpty()

        return ready
    }

    var ready: Boolean = true
}
