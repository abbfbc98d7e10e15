/*
 * Shows administrators the inspection orders waiting for audit as a pull-to-refresh list, and
 * turns item taps into navigation or view model calls. initView takes the shared
 * WorkOrderViewModel from the activity, sets up refresh, builds the adapter with 1 as its last
 * argument, and attaches search. Details and evaluation open as separate activities keyed by the
 * order id, while continuing an inspection goes through the view model. Observers and listeners
 * from another package each receive this fragment, so they can use page and finishLoading. The
 * list refreshes on every resume.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin

import android.content.Intent
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderInspectAdminAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderDetailActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderEvaluateActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import kotlinx.android.synthetic.main.fragment_list.*
import app.workorder.inspect.admin.AuditErrorObserver
import app.workorder.inspect.admin.AuditMessageObserver
import app.workorder.inspect.admin.InspectWaitAuditAdminSearchClear
import app.workorder.inspect.admin.WaitAuditCountObserver
import app.workorder.inspect.admin.WaitAuditListObserver
import app.workorder.inspect.admin.WaitAuditLoadMoreListener
import app.workorder.inspect.admin.WaitAuditRefreshListener
import app.workorder.inspect.admin.WaitAuditSearchClickListener
import app.workorder.inspect.admin.WaitAuditSearchTextWatcher

/**
 * 巡检待审核管理员页面
 */
class InspectWaitAuditAdminFragment : AbstractFragment<InspectWaitAuditAdminViewModel>() {

    /**
     * Page counter; it starts at 1 and is not changed within this file.
     */
    var page = 1

    lateinit var adapter: OrderInspectAdminAdapter

    /**
     * Lateinit, and assigned as the first step of initView.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_list

    override fun initView() {
        // Calls activity!!, so initView must run while the fragment is attached.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)

        setupRefresh()

        adapter = OrderInspectAdminAdapter(activity!!, arrayListOf(), 1)
        recycler.layoutManager = LinearLayoutManager(activity)
        // Unlike the in-progress page, this handler uses the row position, but only for the
        // continue action.
        adapter.actionListener = { v, p, item ->
            when (v.id) {
                // 查看详情
                R.id.item_message -> {
                    startActivity(Intent(activity, InspectOrderDetailActivity::class.java).putExtra("id", item.id))
                }
                // 继续巡检
                R.id.tv_continue -> mViewModel.Continue(p, item.id)
                // 评价
                R.id.tv_action_set_to_complete -> {
                    // Only the order id is passed, so the evaluate screen has to load the rest
                    // itself.
                    startActivity(Intent(activity, InspectOrderEvaluateActivity::class.java).putExtra("id", item.id))
                }
                else -> { }
            }
        }
        // The adapter is attached only after its action listener is set, so no tap can arrive
        // without a handler.
        recycler.adapter = adapter
        setupSearch()
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, an order evaluated in the evaluate activity is
        // reloaded on return.
        smartRefreshLayout.autoRefresh()
    }

    override fun initData() {}

    override fun startObserve() {
        // Observed with the view lifecycle as owner, so each observer is removed when this
        // fragment's view is destroyed.
        mViewModel.orderList.observe(viewLifecycleOwner, WaitAuditListObserver(this))
        mViewModel.selectedPosition.observe(viewLifecycleOwner, WaitAuditCountObserver(this))
        mViewModel.message16.observe(viewLifecycleOwner, AuditMessageObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, AuditErrorObserver(this))
    }

    fun setupSearch() {
        et_search.addTextChangedListener(WaitAuditSearchTextWatcher(this))
        iv_clear.setOnClickListener(InspectWaitAuditAdminSearchClear(this))
        iv_search_action.setOnClickListener(WaitAuditSearchClickListener(this))
    }

    override fun providerVMClass(): Class<InspectWaitAuditAdminViewModel> = InspectWaitAuditAdminViewModel::class.java

    fun setupRefresh() {
        // Load-more happens only on an explicit pull-up.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(WaitAuditRefreshListener(this))
        smartRefreshLayout.setOnLoadMoreListener(WaitAuditLoadMoreListener(this))
    }

    /**
     * Stops both indicators, whichever one was active.
     */
    fun finishLoading() {
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }
}
