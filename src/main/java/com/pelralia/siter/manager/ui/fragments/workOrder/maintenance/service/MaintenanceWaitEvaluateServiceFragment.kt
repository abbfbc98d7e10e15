/*
 * Shows a searchable, pull-to-refresh list of maintenance orders awaiting evaluation, and opens an
 * order's detail screen when a row is tapped. initView builds the list and hands the fragment
 * itself to listener objects for search text, clearing, searching, refreshing and loading more.
 * startObserve attaches observers for the view model's order list, message and error. Every resume
 * starts an automatic refresh, and finishRefreshAndLoad stops whichever spinner is showing.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service

import android.content.Intent
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.order.maintenance.service.MaintenanceWaitEvaluateServiceSearchClearListener
import app.order.maintenance.service.ServiceHttpErrorObserver
import app.order.maintenance.service.ServiceListObserver
import app.order.maintenance.service.ServiceLoadMoreListener
import app.order.maintenance.service.ServiceMessageObserver
import app.order.maintenance.service.ServiceRefreshListener
import app.order.maintenance.service.ServiceSearchClickListener
import app.order.maintenance.service.ServiceSearchTextWatcher
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderMaintenanceServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import kotlinx.android.synthetic.main.fragment_list.*

/**
 * 运维已完成待评价（服务者）
 *
 * 运维订单页面
 */
class MaintenanceWaitEvaluateServiceFragment :
    AbstractFragment<MaintenanceWaitEvaluateServiceViewModel>() {

    // Obtained from the host activity's scope, so every fragment of that activity that asks for
    // WorkOrderViewModel shares this one instance.
    lateinit var mLoadViewModel: WorkOrderViewModel

    lateinit var adapter: OrderMaintenanceServiceAdapter

    // The current page, starting at 1; the view model clears its list only when page 1 is
    // requested.
    var pageNum = 1

    override fun initData() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_list
    }

    override fun initView() {

        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)

        initRefreshLayout()

        val orders = arrayListOf<OrderInfoMaintenanceData>()
        // The adapter starts empty, and rows arrive later through the order list observer.
        adapter = OrderMaintenanceServiceAdapter(activity!!, orders, 2)

        recycler.layoutManager = LinearLayoutManager(activity)
        // The detail screen receives the tapped order's id under the "id" extra key.
        adapter.itemClickListener = { _, _, item ->
            val intent = Intent(activity, MaintenanceOrderDetailActivity::class.java)
            intent.putExtra("id", item.id)
            startActivity(intent)
        }
        recycler.adapter = adapter

        initSearchListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the detail screen, so the list reloads
        // each time the fragment becomes visible again.
        smartRefreshLayout.autoRefresh()
    }

    fun initSearchListeners() {
        //edit text
        et_search.addTextChangedListener(ServiceSearchTextWatcher(this))
        //清空输入框
        iv_clear.setOnClickListener(MaintenanceWaitEvaluateServiceSearchClearListener(this))
        //查询
        iv_search_action.setOnClickListener(ServiceSearchClickListener(this))
    }

    override fun providerVMClass(): Class<MaintenanceWaitEvaluateServiceViewModel>? {
        return MaintenanceWaitEvaluateServiceViewModel::class.java
    }

    fun initRefreshLayout() {

        // Later pages load only on an explicit pull-up, not automatically when scrolling reaches
        // the end.
        smartRefreshLayout.setEnableAutoLoadMore(false)

        smartRefreshLayout.setOnRefreshListener(ServiceRefreshListener(this))

        smartRefreshLayout.setOnLoadMoreListener(ServiceLoadMoreListener(this))
    }

    fun finishRefreshAndLoad() {
        //刷新结束
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }

    // The fragment's view owns these observers, so they are removed when this fragment's view is
    // torn down.
    override fun startObserve() {

        mViewModel.getOrders().observe(viewLifecycleOwner, ServiceListObserver(this))
        mViewModel.message.observe(viewLifecycleOwner, ServiceMessageObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, ServiceHttpErrorObserver(this))
    }
}
