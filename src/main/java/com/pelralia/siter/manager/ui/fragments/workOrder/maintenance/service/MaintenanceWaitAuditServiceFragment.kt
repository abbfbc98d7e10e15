/*
 * Shows a paged, pull-to-refresh list of maintenance orders taken from
 * MaintenanceWaitAuditServiceViewModel, and opens an order's detail screen when a row is tapped.
 * initView wires up the refresh layout, the RecyclerView and the search controls, handing this
 * fragment to a separate listener object for each one. startObserve subscribes observer objects to
 * the view model's list, message and exception LiveData. Every resume calls autoRefresh, so the
 * list reloads each time the fragment comes back to the foreground. pageNum, adapter and
 * finishRefreshing are public, so the objects given this fragment can reach them.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.maintenance.service.AuditErrorObserver
import app.order.maintenance.service.AuditListObserver
import app.order.maintenance.service.AuditLoadMoreListener
import app.order.maintenance.service.AuditMessageObserver
import app.order.maintenance.service.AuditRefreshListener
import app.order.maintenance.service.AuditSearchClickListener
import app.order.maintenance.service.AuditSearchTextWatcher
import app.order.maintenance.service.MaintenanceWaitAuditServiceSearchClearListener
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderMaintenanceServiceAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MaintenanceWaitAuditServiceFragment : AbstractFragment<MaintenanceWaitAuditServiceViewModel>() {
    /**
     * Starts at 1 and is not changed within this class.
     */
    var pageNum: Int = 1
    lateinit var adapter: OrderMaintenanceServiceAdapter
    /**
     * Obtained through ViewModelProviders.of(activity), so it is scoped to the host activity and
     * shared with anything else in that activity that asks for WorkOrderViewModel.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel

    override fun providerVMClass() =
            MaintenanceWaitAuditServiceViewModel::class.java

    override fun getLayoutResId() = R.layout.fragment_list



    override fun initView() {
        // activity!! throws if the fragment is not attached, so initView must run while it is.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        // initRefresh and initSearch look up views through view!!, so initView must run after the
        // fragment's view exists.
        initRefresh()
        adapter = OrderMaintenanceServiceAdapter(activity!!, ArrayList(), 1)
        view!!.findViewById<RecyclerView>(ViewIds.recycler).run {
            layoutManager = LinearLayoutManager(activity)
            // A tap starts MaintenanceOrderDetailActivity and passes the tapped item's id under
            // the extra key "id".
            this@MaintenanceWaitAuditServiceFragment.adapter.itemClickListener = { _, _, item ->
                val intent = Intent(activity, MaintenanceOrderDetailActivity::class.java)
                intent.putExtra("id", item.id)
                startActivity(intent)
            }
            // The this@ qualifier is needed because a plain adapter inside run refers to the
            // RecyclerView's own adapter property.
            adapter = this@MaintenanceWaitAuditServiceFragment.adapter
        }
        initSearch()
    }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, not only on first display, so returning from the detail
        // screen also triggers the refresh listener.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }

    override fun initData() {

    }

    fun initSearch() {

        view!!.findViewById<EditText>(ViewIds.et_search).addTextChangedListener(AuditSearchTextWatcher(this))
        view!!.findViewById<ImageView>(ViewIds.iv_clear).setOnClickListener(
            MaintenanceWaitAuditServiceSearchClearListener(this)
        )
        view!!.findViewById<ImageView>(ViewIds.iv_search_action).setOnClickListener(
            AuditSearchClickListener(
                this
            )
        )
    }

    fun initRefresh() {
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
            .setEnableAutoLoadMore(false)
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
            .setOnRefreshListener(AuditRefreshListener(this))
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
            .setOnLoadMoreListener(AuditLoadMoreListener(this))
    }

    fun finishRefreshing() {
        // Both are called so that whichever indicator, load-more or refresh, is currently running
        // gets stopped.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishRefresh()
    }

    override fun startObserve() {
        // Observers are bound to the fragment's view lifecycle, so they are removed when the view
        // is destroyed.
        mViewModel.orderListLiveData.observe(viewLifecycleOwner, AuditListObserver(this))
        mViewModel.messageLiveData.observe(viewLifecycleOwner, AuditMessageObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, AuditErrorObserver(this))
    }
}
