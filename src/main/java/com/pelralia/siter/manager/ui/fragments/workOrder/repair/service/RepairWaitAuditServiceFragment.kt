/*
 * Shows a pull-to-refresh, pageable list of repair orders waiting for review, with a search box,
 * and opens a detail screen when a row is tapped. initView wires the refresh layout, the adapter
 * and the search controls to listener objects that each receive this fragment, and startObserve
 * connects the view model's order list, message and exception data to observer objects in the same
 * way. onResume starts a refresh every time the fragment comes back to the foreground, and
 * finishRefresh closes whichever loading animation is running.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.service

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderRepairServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.workorder.repair.listeners.AuditSearchClearListener
import app.workorder.repair.listeners.RepairWaitAuditErrorObserver
import app.workorder.repair.listeners.RepairWaitAuditListObserver
import app.workorder.repair.listeners.RepairWaitAuditLoadMoreListener
import app.workorder.repair.listeners.RepairWaitAuditRefreshListener
import app.workorder.repair.listeners.RepairWaitAuditSearchClickListener
import app.workorder.repair.listeners.RepairWaitAuditSearchWatcher
import app.workorder.repair.listeners.RepairWaitAuditToastObserver

class RepairWaitAuditServiceFragment : AbstractFragment<RepairWaitAuditServiceViewModel>() {

    lateinit var adapter: OrderRepairServiceAdapter

    /**
     * Starts at 1, the value getList treats as a fresh load that replaces the list; any other
     * value appends a further page.
     */
    var pageNum = 1

    lateinit var loadViewModel: WorkOrderViewModel

    override fun getLayoutResId(): Int {
        return R.layout.fragment_list
    }

    override fun initData() {

    }

    override fun initView() {
        // Scoped to the host activity, so fragments of the same activity share one instance; the
        // activity!! throws if the fragment is detached.
        loadViewModel = ViewModelProviders.of(activity!!)[WorkOrderViewModel::class.java]
        initRefresh()

        // The adapter starts with an empty list.
        adapter = OrderRepairServiceAdapter(activity!!, java.util.ArrayList(), 1)
        view!!.findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(activity)
        // opens the detail page of the clicked order
        adapter.onItemClickListener = { _: View, _: Int, item: OrderInfoRepairData? ->
            val intent = Intent(activity, RepairOrderDetailActivity::class.java)
            intent.putExtra("id", item?.id)
            startActivity(intent)
        }
        view!!.findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        initSearch()
    }

    override fun providerVMClass(): Class<RepairWaitAuditServiceViewModel> {
        return RepairWaitAuditServiceViewModel::class.java
    }

    fun initRefresh() {
        // Auto load-more is turned off, so the next page is requested only when the user pulls up
        // and the load-more listener fires.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableAutoLoadMore(false)
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                .setOnRefreshListener(RepairWaitAuditRefreshListener(this))
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                .setOnLoadMoreListener(RepairWaitAuditLoadMoreListener(this))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the detail activity, so the list is
        // reloaded each time the fragment becomes visible again.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
    }

    override fun startObserve() {
        // Tied to this fragment's view lifecycle, so these observers are removed when the view
        // goes away.
        getViewModel().getOrders().observe(viewLifecycleOwner, RepairWaitAuditListObserver(this))
        getViewModel().message.observe(viewLifecycleOwner, RepairWaitAuditToastObserver(this))
        getViewModel().mException.observe(viewLifecycleOwner, RepairWaitAuditErrorObserver(this))
    }

    fun finishRefresh() {
        // Stopping both animations in one call lets a single caller close the indicator for either
        // a refresh or a load-more request.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
    }

    fun initSearch() {
        // The search field's hint comes from a string resource, so it follows the device language.
        view!!.findViewById<EditText>(R.id.et_search).hint = resources.getString(R.string.search_device_code)
        view!!.findViewById<EditText>(R.id.et_search).addTextChangedListener(RepairWaitAuditSearchWatcher(this))
        view!!.findViewById<ImageView>(R.id.iv_clear).setOnClickListener(AuditSearchClearListener(this))
        view!!.findViewById<ImageView>(R.id.iv_search_action).setOnClickListener(RepairWaitAuditSearchClickListener(this))
    }
}
