/*
 * Shows tracking details for the device code passed in the "code" extra. initData asks the view
 * model to load that code, and startObserve passes each loaded detail to
 * ProductTrackingDeviceInfoObserver. initView sets up the order list. Tapping an order opens
 * ProductTrackingOrderInfoActivity with the same device code and that item's order number.
 */
package com.pelralia.siter.manager.ui.activitys.my

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import app.my.listeners.ProductTrackingDeviceInfoObserver
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.ProductTrackingOrderAdapter
import com.pelralia.siter.manager.ui.activitys.AbstractActivity

class ProductTrackingDeviceInfoActivity : AbstractActivity<ProductTrackingDeviceInfoViewModel>() {
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ProductTrackingOrderAdapter

    companion object {
        /**
         * The code travels as the "code" extra, which initData and the item click handler both
         * read back.
         */
        fun start(activity: Activity, code: String) {
            activity.startActivity(Intent().apply {
                putExtra("code", code)
                setClass(activity, ProductTrackingDeviceInfoActivity::class.java)
            })
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_product_tracking_device
    }

    override fun initData() {
        super.initData()
        // A missing extra becomes an empty string, so the request is still sent with "" as the
        // code.
        mViewModel.loadDetail(intent.getStringExtra("code") ?: "")
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(ViewIds.title_toolbar).text = getString(R.string.product_tracking)
        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(this@ProductTrackingDeviceInfoActivity)
        // The adapter starts with an empty list, so nothing is shown until detail data arrives.
        adapter = ProductTrackingOrderAdapter(this, ArrayList())
        // The position argument is ignored. The device code is read from the Intent again on each
        // tap, with the same "" fallback as initData.
        adapter.itemClickListener = { _, position, item ->
            ProductTrackingOrderInfoActivity.start(this, intent.getStringExtra("code") ?: "", item.orderNumber)
        }
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
    }

    override fun providerVMClass(): Class<ProductTrackingDeviceInfoViewModel> {
        return ProductTrackingDeviceInfoViewModel::class.java
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.detailLiveData.observe(this, ProductTrackingDeviceInfoObserver(this))
    }
}
