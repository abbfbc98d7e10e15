/*
 * Shows repair orders in a pull-to-refresh RecyclerView with a search box above it, and routes
 * taps on a row to a detail screen, an evaluate screen or the view model's refuseOrder. initView
 * sets up refresh handling, the adapter and search in that order. startObserve binds four
 * view-model LiveData streams to observer classes that are each given this fragment. onResume
 * starts an automatic refresh every time the fragment comes back to the foreground.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin

import android.content.Intent
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderRepairAdminAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderEvaluateActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import kotlinx.android.synthetic.main.fragment_recycleview.*
import app.order.repair.admin.AuditCountObserver
import app.order.repair.admin.AuditErrorObserver
import app.order.repair.admin.AuditListObserver
import app.order.repair.admin.AuditLoadMoreListener
import app.order.repair.admin.AuditMessageObserver
import app.order.repair.admin.AuditRefreshListener
import app.order.repair.admin.AuditSearchClickListener
import app.order.repair.admin.AuditSearchWatcher
import app.order.repair.admin.RepairWaitAuditAdminSearchClearListener

class RepairWaitAuditAdminFragment : AbstractFragment<RepairWaitAuditAdminViewModel>() {
    /**
     * Starts at 1 and is never changed inside this class, so any paging happens in the handlers
     * that receive this fragment.
     */
    var page = 1
    lateinit var adapter: OrderRepairAdminAdapter
    lateinit var mLoadViewModel: WorkOrderViewModel

    override fun getLayoutResId(): Int {
        return R.layout.fragment_recycleview
    }

    override fun initData() {

    }

    override fun initView() {
        // Scoped to the host activity, so other fragments in the same activity get this same
        // instance; activity!! throws if the fragment is not attached.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        initRefresh()
        adapter = OrderRepairAdminAdapter(activity!!, ArrayList(), 3)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // The callback gets the tapped view, the row position and the row's data, and picks a
        // branch by view id; taps on any other id are ignored.
        adapter.clickListener = { v, position, data ->
            when (v.id) {
                R.id.item_message -> {
                    val intent = Intent(activity, RepairOrderDetailActivity::class.java)
                    intent.putExtra("id", data.id)
                    startActivity(intent)
                }
                R.id.tv_continue -> {
                    mViewModel.refuseOrder(position, data.id)
                }
                R.id.tv_action_set_to_complete -> {
                    val intent = Intent(activity, RepairOrderEvaluateActivity::class.java)
                    intent.putExtra("id", data.id)
                    startActivity(intent)
                }
            }
        }
        recyclerView.adapter = adapter
        initSearch()
    }

    fun initSearch() {
        et_search.hint = resources.getString(R.string.search_device_code)
        et_search.addTextChangedListener(AuditSearchWatcher(this))
        iv_clear.setOnClickListener(RepairWaitAuditAdminSearchClearListener(this))
        iv_search_action.setOnClickListener(AuditSearchClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Reloading here also refreshes the list after the user returns from the detail or
        // evaluate activity.
        smartRefreshLayout.autoRefresh()
    }

    fun initRefresh() {
        // With this off, reaching the end of the list does not start loading more by itself; the
        // user has to pull up.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(AuditRefreshListener(this))
        smartRefreshLayout.setOnLoadMoreListener(AuditLoadMoreListener(this))
    }

    /**
     * Both indicators are stopped, so one call serves whether the last request was a refresh or a
     * load-more.
     */
    fun finishRefreshAndLoadMore() {
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }

    override fun providerVMClass(): Class<RepairWaitAuditAdminViewModel>? {
        return RepairWaitAuditAdminViewModel::class.java
    }

    override fun startObserve() {
        // Observers are bound to the fragment view's lifecycle, so they stop receiving updates
        // once the view is destroyed.
        mViewModel.orders.observe(viewLifecycleOwner, AuditListObserver(this))
        mViewModel.position.observe(viewLifecycleOwner, AuditCountObserver(this))
        mViewModel.errorMessage.observe(viewLifecycleOwner, AuditMessageObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, AuditErrorObserver(this))
    }



}
