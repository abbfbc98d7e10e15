/*
 * Shows the admin's maintenance orders that await audit in a pull-to-refresh RecyclerView, using
 * the same adapter as the in-progress screen with 1 as its third argument. Row taps open the
 * detail or evaluation screen with the order id, or ask the view model to continue the order at
 * that position. Refresh, load-more and search go to listener objects built with this fragment,
 * and results come back through observer objects given this fragment. Every setup step uses
 * view!!, so it needs the fragment's view to exist, and onResume refreshes the list each time the
 * screen returns.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import app.order.maintenance.admin.AuditLoadMoreListener
import app.order.maintenance.admin.AuditRefreshListener
import app.order.maintenance.admin.AuditSearchClickListener
import app.order.maintenance.admin.AuditSearchWatcher
import app.order.maintenance.admin.MaintenanceAuditCountObserver
import app.order.maintenance.admin.MaintenanceAuditListObserver
import app.order.maintenance.admin.MaintenanceWaitAuditAdminSearchClearListener
import app.order.maintenance.admin.MaintenanceWaitAuditErrorObserver
import app.order.maintenance.admin.MaintenanceWaitAuditMessageObserver
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderMaintenanceAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderDetailActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderEvaluateActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MaintenanceWaitAuditAdminFragment : AbstractFragment<MaintenanceWaitAuditAdminViewModel>() {

    /**
     * Page counter, public and mutable, starting at 1.
     */
    var pageNo = 1
    /**
     * The same activity-scoped WorkOrderViewModel instance that other fragments of the activity
     * get.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel
    lateinit var adapter: OrderMaintenanceAdminAdapter

    override fun providerVMClass() = MaintenanceWaitAuditAdminViewModel::class.java

    override fun getLayoutResId() = R.layout.fragment_list

    override fun initData() {}

    override fun initView() {
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        // Refresh and search listeners are attached here before the adapter is created, unlike on
        // the in-progress screen.
        initRefreshLayout()
        initSearchListeners()

        val list = mutableListOf<OrderInfoMaintenanceData>()
        adapter = OrderMaintenanceAdminAdapter(activity!!, list, 1)
        view!!.findViewById<RecyclerView>(ViewIds.recycler).layoutManager = LinearLayoutManager(activity)
        // Labelled so that the branches which open no screen can return from the lambda alone;
        // intent is a val assigned once in each branch that falls through to startActivity. For
        // example, tapping tv_action_set_to_complete on an order with id "A" opens the evaluation
        // screen with extra "id" = "A".
        adapter.childClickListener = childClickListener@{ v, position, item ->
            val intent: Intent
            when (v.id) {
                R.id.item_message ->  intent = Intent(activity, MaintenanceOrderDetailActivity::class.java)
                R.id.tv_action_set_to_complete -> {
                    //评价
                    intent = Intent(activity, MaintenanceOrderEvaluateActivity::class.java)
                }
                R.id.tv_continue -> {
                    // Passes the row position and order id to the view model and opens no screen.
                    mViewModel.Continue(position, item.id)
                    return@childClickListener
                }
                else -> return@childClickListener
            }
            intent.putExtra("id", item.id)
            startActivity(intent)
        }
        view!!.findViewById<RecyclerView>(ViewIds.recycler).adapter = adapter
    }

    /**
     * These observers use the fragment's view as lifecycle owner, so they are removed when the view
     * is destroyed.
     */
    override fun startObserve() {
        mViewModel.orders.observe(viewLifecycleOwner, MaintenanceAuditListObserver(this))
        mViewModel.position.observe(viewLifecycleOwner, MaintenanceAuditCountObserver(this))
        mViewModel.message28.observe(viewLifecycleOwner, MaintenanceWaitAuditMessageObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, MaintenanceWaitAuditErrorObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Triggers the refresh listener each time the fragment resumes, so the list reloads after
        // returning from the detail or evaluation screen.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }

    fun initSearchListeners() {
        view!!.findViewById<EditText>(ViewIds.et_search).addTextChangedListener(AuditSearchWatcher(this))
        view!!.findViewById<ImageView>(ViewIds.iv_clear).setOnClickListener(MaintenanceWaitAuditAdminSearchClearListener(this))
        view!!.findViewById<ImageView>(ViewIds.iv_search_action).setOnClickListener(AuditSearchClickListener(this))
    }

    fun initRefreshLayout() {
        // The next page is requested only when the user pulls up at the end of the list, not
        // automatically on reaching it.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableAutoLoadMore(false)
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setOnRefreshListener(AuditRefreshListener(this))
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setOnLoadMoreListener(AuditLoadMoreListener(this))
    }

    /**
     * Ends both indicators, so one call fits whichever request was running.
     */
    fun finishLoading() {
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishRefresh()
    }

    companion object {
        /**
         * Exposes mViewModel as fragment.viewModel; as a member extension of the companion, it
         * needs the companion in scope as receiver.
         */
        val MaintenanceWaitAuditAdminFragment.viewModel get() = mViewModel
    }
}
