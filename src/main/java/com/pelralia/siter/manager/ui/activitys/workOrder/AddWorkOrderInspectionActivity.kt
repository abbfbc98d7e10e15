/*
 * Form screen for creating an inspection work order. initView attaches click listeners to the
 * project, designate, product model, inspection site and create fields, and startObserve feeds
 * each view model LiveData into an observer object built with this activity. Those listeners and
 * observers share the public fields here: the dialogs, the selected persons, products and sites,
 * and the remark. The remaining methods turn selections into highlighted name text or
 * comma-separated codes and IDs, check that every field shows text, and show or hide a single
 * loading dialog.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.workorder.listeners.AddInspectionSendObserver
import app.workorder.listeners.AddOrderSubmitClickListener
import app.workorder.listeners.AddWorkOrderInspectionClearClickListener
import app.workorder.listeners.AddWorkOrderInspectionFinishListener
import app.workorder.listeners.AddWorkOrderInspectionResetClickListener
import app.workorder.listeners.AddWorkOrderInspectionSearchClickListener
import app.workorder.listeners.AddWorkOrderInspectionSubmitClickListener
import app.workorder.listeners.DeviceModelObserver
import app.workorder.listeners.InspectSiteObserver
import app.workorder.listeners.InspectionErrorObserver
import app.workorder.listeners.InspectionFinishObserver
import app.workorder.listeners.InspectionSubmitObserver
import app.workorder.listeners.ProjectListObserver
import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.model.vo.OverviewProjectData
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import app.common.util.AppPrefs
import app.common.util.TraceLog
import com.pelralia.siter.manager.widget.LoadingDialogFragment
import com.pelralia.siter.manager.widget.MultiSelectDialog
import com.pelralia.siter.manager.widget.SelectDialog
import com.pelralia.siter.manager.widget.SendOrdersDialog

class AddWorkOrderInspectionActivity : BaseVMActivity<AddWorkOrderInspectionViewModel>() {

    var projectDialog: SelectDialog<OverviewProjectData>? = null
    var sendOrdersDialog: SendOrdersDialog<SendOrdersPersonData>? = null
    var relatedDialog: MultiSelectDialog<CommonData>? = null
    var designateDialog: MultiSelectDialog<CommonData>? = null
    var loadingDialog: LoadingDialogFragment? = null
    /**
     * Current selections; joinCodes and joinPersonIds turn them into comma-separated strings and
     * the two span builders into display text.
     */
    var sendOrdersPersons = mutableListOf<SendOrdersPersonData>()
    var selectedProducts = mutableListOf<CommonData>()
    var selectedSites = mutableListOf<CommonData>()
    var remark: String = ""
    // 1: the order is sent to the current user and no one can be designated
    val designateMode = if (AppPrefs.instance.isAdmin()) 0 else 1
    var enabled = true

    override fun getLayoutResId() = R.layout.activity_inspection_order_add

    override fun getBarColorId(): Int = R.color.colorWhite

    override fun initData() {}

    override fun initView() {
        findViewById<TextView>(R.id.back_toolbar).setOnClickListener(AddWorkOrderInspectionFinishListener(this))
        findViewById<TextView>(R.id.title_toolbar).text = resources.getString(R.string.inspection_work_order)
        findViewById<TextView>(R.id.tv_related_project).setOnClickListener(AddWorkOrderInspectionResetClickListener(this))
        when (designateMode) {
            0 -> findViewById<TextView>(R.id.tv_designate).setOnClickListener(AddWorkOrderInspectionClearClickListener(this))
            // Without a listener the field cannot be changed, and its send_to_self text makes the
            // designate check in isFormFilled pass with no one chosen.
            1 -> {
                findViewById<TextView>(R.id.tv_designate).text = resources.getString(R.string.send_to_self)
                findViewById<TextView>(R.id.tv_designate).setTextColor(resources.getColor(R.color.text_333333))
                findViewById<ImageView>(R.id.iv_designate_icon).visibility = View.GONE
            }
        }
        findViewById<TextView>(R.id.tv_product_model).setOnClickListener(AddWorkOrderInspectionSearchClickListener(this))
        findViewById<TextView>(R.id.tv_inspect_site).setOnClickListener(AddWorkOrderInspectionSubmitClickListener(this))
        findViewById<TextView>(R.id.tv_sure_to_create).setOnClickListener(AddOrderSubmitClickListener(this))
    }

    /**
     * Reads the text shown in the four fields, not the selection lists, so a field counts as
     * filled whenever its TextView holds any text; one blank field makes the result false.
     */
    fun isFormFilled(): Boolean {
        val relatedIsFilled = findViewById<TextView>(R.id.tv_related_project).text.toString().isNotEmpty()
        val productsIsFilled = findViewById<TextView>(R.id.tv_product_model).text.toString().isNotEmpty()
        val sitesIsFilled = findViewById<TextView>(R.id.tv_inspect_site).text.toString().isNotEmpty()
        val designatesIsFilled = findViewById<TextView>(R.id.tv_designate).text.toString().isNotEmpty()
        return relatedIsFilled && productsIsFilled && sitesIsFilled && designatesIsFilled
    }

    override fun onBackPressed() {
        // No result is set before finishing, so a caller waiting for one receives RESULT_CANCELED.
        finish()
    }

    override fun providerVMClass(): Class<AddWorkOrderInspectionViewModel> = AddWorkOrderInspectionViewModel::class.java

    override fun startObserve() {
        // Each observer is bound to this activity's lifecycle and gets updates only while it is at
        // least started.
        mViewModel.projects.observe(this, ProjectListObserver(this))
        mViewModel.deviceModels.observe(this, DeviceModelObserver(this))
        mViewModel.sites.observe(this, InspectSiteObserver(this))
        mViewModel.engineers.observe(this, AddInspectionSendObserver(this))
        mViewModel.submitSuccess.observe(this, InspectionFinishObserver(this))
        mViewModel.message.observe(this, InspectionSubmitObserver(this))
        mViewModel.mException.observe(this, InspectionErrorObserver(this))
    }

    /**
     * Joins the names with a trailing space after each, then marks every name with a background
     * span. For names A and Bc the text is "A Bc " with spans at 0..1 and 2..4. searchFrom moves
     * past each match, so for a duplicated pair A, A the second span lands at 2..3 instead of
     * covering the first A again. A null name becomes the text "null" through toString.
     */
    fun buildHighlightedNames(selectedList: List<CommonData>): SpannableStringBuilder {
        val selectedDesigns = selectedList.map { it.name.toString() }
        var selectedNamesText = ""
        selectedDesigns.forEach { name ->
            selectedNamesText += "$name "
        }
        val spannableBuilder = SpannableStringBuilder(selectedNamesText)
        var searchFrom = 0
        selectedDesigns.forEach { name ->
            val startIndex = selectedNamesText.indexOf(name, searchFrom)
            val endIndex = startIndex + name.length
            searchFrom = endIndex
            val backgroundColorSpan = BackgroundColorSpan(Color.parseColor("#000055FF"))
            spannableBuilder.setSpan(
                backgroundColorSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableBuilder
    }

    /**
     * Same joining and span placement as buildHighlightedNames, applied to the names of the chosen
     * persons.
     */
    fun buildPersonNameSpan(person: List<SendOrdersPersonData>): SpannableStringBuilder {
        val selectedDesigns = person.map { it.name.toString() }
        var selectedNamesText = ""
        selectedDesigns.forEach { name ->
            selectedNamesText += "$name "
        }
        val spannableBuilder = SpannableStringBuilder(selectedNamesText)
        var searchFrom = 0
        selectedDesigns.forEach { name ->
            val startIndex = selectedNamesText.indexOf(name, searchFrom)
            val endIndex = startIndex + name.length
            searchFrom = endIndex
            val backgroundColorSpan = BackgroundColorSpan(Color.parseColor("#000055FF"))
            spannableBuilder.setSpan(
                backgroundColorSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableBuilder
    }

    fun joinCodes(codes: List<CommonData>): String {
        // reduce throws on an empty list, hence the explicit check returning an empty string.
        // Codes a, b, c give "a,b,c"; leading empty codes are dropped, so "", b gives "b".
        return if (codes.isNotEmpty()) {
            codes.map { it.code.toString() }
                .reduce { acc, s -> if (acc.isEmpty()) s else "$acc,$s" }
        } else {
            ""
        }
    }

    fun joinPersonIds(ids: List<SendOrdersPersonData>): String {
        // Same joining as joinCodes over person IDs; IDs 3 and 7 give "3,7".
        return if (ids.isNotEmpty()) {
            ids.map { it.id.toString() }
                .reduce { acc, s -> if (acc.isEmpty()) s else "$acc,$s" }
        } else {
            ""
        }
    }

    fun showLoading() {
        TraceLog.log("UserRepository", "showLoading!!!!")
        // Dismissing first, before show, keeps the same instance from being added again while it
        // is still showing.
        hideLoading()
        if (null == loadingDialog) {
            loadingDialog = LoadingDialogFragment()
        }
        // Shown with an empty tag; the instance is created once and reused on later calls.
        loadingDialog?.show(supportFragmentManager, "")
    }

    fun hideLoading() {
        TraceLog.log("UserRepository", "hideLoading!!!!")
        loadingDialog?.dismiss()
    }
}
