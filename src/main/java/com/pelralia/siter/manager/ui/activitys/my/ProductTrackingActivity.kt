/*
 * Screen for looking up a product's tracking data by device code, either typed into a text field
 * or returned by a scan. initView gives each listener this activity, so they can act on the screen
 * and its view model. A successful result from another activity is passed to analysisCode.
 * startObserve then links the view model's code result and detail data to their observers, which
 * update the screen.
 */
package com.pelralia.siter.manager.ui.activitys.my

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.resources.ViewIds
import app.my.listeners.ProductTrackingCodeObserver
import app.my.listeners.ProductTrackingDetailObserver
import app.my.listeners.ProductTrackingQueryClickListener
import app.my.listeners.ProductTrackingScanListener
import app.my.listeners.ProductTrackingTextWatcher
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.AbstractActivity

class ProductTrackingActivity : AbstractActivity<ProductTrackingViewModel>() {

    companion object {
        /**
         * Opens the screen with an explicit class and no extras, because this screen needs no
         * input to start.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent().apply {
                setClass(activity, ProductTrackingActivity::class.java)
            })
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_product_tracking
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(ViewIds.title_toolbar).text = getString(R.string.product_tracking)
        findViewById<ImageView>(ViewIds.iv_scan).setOnClickListener(ProductTrackingScanListener(this))
        findViewById<EditText>(ViewIds.et_device_code).addTextChangedListener(ProductTrackingTextWatcher(this))
        findViewById<Button>(ViewIds.tv_commit).setOnClickListener(ProductTrackingQueryClickListener(this))
    }

    /**
     * requestCode is not checked, so any result with RESULT_OK is treated as a scan result. The !!
     * operators require both the Intent and its "result" extra to be present, or a
     * NullPointerException is thrown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            mViewModel.analysisCode(data!!.getStringExtra("result")!!)
        }
        // The base class is called for every result, whether OK or not, after the code has been
        // handed to the view model.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun providerVMClass(): Class<ProductTrackingViewModel> {
        return ProductTrackingViewModel::class.java
    }

    override fun startObserve() {
        super.startObserve()
        // Both observers are tied to this activity's lifecycle, so they stop receiving updates
        // when the activity is destroyed.
        mViewModel.getCodeResult().observe(this, ProductTrackingCodeObserver(this))
        mViewModel.getDetailData().observe(this, ProductTrackingDetailObserver(this))
    }
}
