/*
 * Shows a paged, searchable list of completed maintenance orders in a RecyclerView inside a
 * SmartRefreshLayout, and opens MaintenanceOrderDetailActivity for a tapped item. Refresh,
 * load-more, search-text, clear and search-click events go to separate listener objects, each
 * built with this fragment. The observers registered in startObserve also receive this fragment.
 * Every view lookup uses view!!, so these methods throw if they run before the view exists or
 * after it is destroyed.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.maintenance.admin.CompleteErrorObserver
import app.order.maintenance.admin.CompleteOrdersObserver
import app.order.maintenance.admin.CompleteToastObserver
import app.order.maintenance.admin.MaintenanceCompleteAdminSearchClearListener
import app.order.maintenance.admin.MaintenanceCompleteLoadMoreListener
import app.order.maintenance.admin.MaintenanceCompleteRefreshListener
import app.order.maintenance.admin.MaintenanceCompleteSearchClickListener
import app.order.maintenance.admin.MaintenanceCompleteSearchWatcher
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderMaintenanceAdminAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MaintenanceCompleteAdminFragment : AbstractFragment<MaintenanceCompleteAdminViewModel>() {
    /**
     * Public and mutable, starting at 1, which the ViewModel treats as the page that replaces the
     * whole list.
     */
    var pageNum = 1
    /**
     * Activity 共享的工单 ViewModel
     * */
    lateinit var mLoadViewModel: WorkOrderViewModel
    lateinit var adapter: OrderMaintenanceAdminAdapter
    override fun getLayoutResId(): Int {
        return R.layout.fragment_list
    }

    override fun providerVMClass() = MaintenanceCompleteAdminViewModel::class.java

    override fun initView() {
        // Scoped to the activity, so fragments of the same activity share one instance; activity!!
        // throws when the fragment is detached.
        mLoadViewModel =
            ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        initRefresh()
        // The adapter starts with an empty list.
        adapter = OrderMaintenanceAdminAdapter(activity!!, ArrayList(), 3)
        view!!.findViewById<RecyclerView>(ViewIds.recycler).layoutManager = LinearLayoutManager(activity)
        // A tap on an item's child view opens the detail screen and passes the item's id under the
        // key "id".
        adapter.childClickListener = { _, _, item ->
            // 工单详情
            val intent = Intent(activity, MaintenanceOrderDetailActivity::class.java)
            intent.putExtra("id", item.id)
            startActivity(intent)
        }
        view!!.findViewById<RecyclerView>(ViewIds.recycler).adapter = adapter
        initSearch()
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including the first, so the refresh listener
        // reloads the list each time.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }

    private fun initSearch() {
        view!!.findViewById<EditText>(ViewIds.et_search).addTextChangedListener(MaintenanceCompleteSearchWatcher(this))
        view!!.findViewById<ImageView>(ViewIds.iv_clear).setOnClickListener(MaintenanceCompleteAdminSearchClearListener(this))
        view!!.findViewById<ImageView>(ViewIds.iv_search_action).setOnClickListener(MaintenanceCompleteSearchClickListener(this))
    }

    private fun initRefresh() {
        val refreshLayout = view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
        // With auto load-more off, the next page loads only when the user pulls up at the end of
        // the list.
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setOnRefreshListener(MaintenanceCompleteRefreshListener(this))
        refreshLayout.setOnLoadMoreListener(MaintenanceCompleteLoadMoreListener(this))
    }

    /**
     * Stops both indicators at once, whichever one is active.
     */
    fun finishRefreshAndLoadMore() {
        val refreshLayout = view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
    }

    override fun startObserve() {
        // These observers use the fragment's view as lifecycle owner, so they are removed when the
        // view is destroyed.
        mViewModel.orderListData.observe(viewLifecycleOwner, CompleteOrdersObserver(this))
        mViewModel.messageData.observe(viewLifecycleOwner, CompleteToastObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, CompleteErrorObserver(this))
    }
}
