/*
 * Opens a work order detail screen from a code and an order number. start() puts both into the
 * launching intent, initData reads them back and asks the view model to load the detail, and
 * startObserve attaches an observer to the view model's detail LiveData. initView sets the toolbar
 * title and gives the recycler view a vertical list with an empty material adapter.
 */
package com.pelralia.siter.manager.ui.activitys.my

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.my.listeners.ProductTrackingOrderInfoObserver
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.ProductTrackingMaterialAdapter
import com.pelralia.siter.manager.model.vo.MaterialInfoData
import com.pelralia.siter.manager.ui.activitys.AbstractActivity

class ProductTrackingOrderInfoActivity : AbstractActivity<ProductTrackingOrderInfoViewModel>() {
    /**
     * Assigned in initView, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ProductTrackingMaterialAdapter

    override fun getLayoutResId(): Int = R.layout.activity_product_tracking_order

    override fun initData() {
        super.initData()
        // A missing extra becomes an empty string, so the request is still sent rather than
        // failing here.
        mViewModel.loadDetail(intent.getStringExtra("code") ?: "", intent.getStringExtra("orderNum") ?: "")
    }

    override fun initView() {
        super.initView()
        // The two string resources are joined with no separator between them.
        findViewById<TextView>(ViewIds.title_toolbar).text = "${getString(R.string.workorder)}${getString(R.string.detail)}"

        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(this)
        this.adapter = ProductTrackingMaterialAdapter(this, ArrayList<MaterialInfoData>())
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = this.adapter
    }

    override fun providerVMClass(): Class<ProductTrackingOrderInfoViewModel> = ProductTrackingOrderInfoViewModel::class.java

    override fun startObserve() {
        super.startObserve()
        // The observer is bound to this activity's lifecycle, so it gets updates only while the
        // activity is active.
        mViewModel.detail.observe(this@ProductTrackingOrderInfoActivity,
                ProductTrackingOrderInfoObserver(this@ProductTrackingOrderInfoActivity))
    }

    companion object {
        /**
         * The extra keys "code" and "orderNum" must match the ones read in initData.
         */
        fun start(activity: Activity, code: String, order: String) {
            val intent = Intent()
            intent.putExtra("code", code)
            intent.putExtra("orderNum", order)
            intent.setClass(activity, ProductTrackingOrderInfoActivity::class.java)
            activity.startActivity(intent)
        }

    }
}
