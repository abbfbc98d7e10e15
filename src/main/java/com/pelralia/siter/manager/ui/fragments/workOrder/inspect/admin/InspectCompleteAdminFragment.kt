/*
 * Shows the admin list of completed inspection work orders with pull-to-refresh, paging and
 * search, and opens a detail screen when a row is tapped. Refresh, load-more and search events go
 * to separate listener objects built with this fragment. The view model's list, message and
 * exception LiveData go to observer objects built the same way. Each resume starts a refresh, and
 * finishRefreshAndLoad stops both indicators.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin

import android.content.Intent
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.workorder.inspect.admin.CompleteAdminErrorObserver
import app.workorder.inspect.admin.CompleteListObserver
import app.workorder.inspect.admin.CompleteLoadMoreListener
import app.workorder.inspect.admin.CompleteMessageObserver
import app.workorder.inspect.admin.CompleteRefreshListener
import app.workorder.inspect.admin.CompleteSearchClickListener
import app.workorder.inspect.admin.CompleteSearchTextWatcher
import app.workorder.inspect.admin.InspectCompleteAdminSearchClear
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderInspectAdminAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import kotlinx.android.synthetic.main.fragment_list.*

/**
 * 巡检工单 已完成 - 管理员
 */
class InspectCompleteAdminFragment : AbstractFragment<InspectCompleteAdminViewModel>() {

    // Starts at 1, the first page; this class never changes it.
    var pageNum = 1
    lateinit var mLoadViewModel: WorkOrderViewModel
    lateinit var adapter: OrderInspectAdminAdapter

    override fun getLayoutResId(): Int = R.layout.fragment_list

    override fun initData() {
    }

    override fun initView() {
        // Scoped to the activity, so other fragments of the same activity that request
        // WorkOrderViewModel get this same instance; activity!! throws if the fragment is not
        // attached.
        mLoadViewModel =
                ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        initRefresh()

        adapter = OrderInspectAdminAdapter(activity!!, arrayListOf(), 3)
        recycler.layoutManager = LinearLayoutManager(activity)
        // Tapping a row opens InspectOrderDetailActivity and passes the row's id under the extra
        // key "id".
        adapter.actionListener = { _, _, item ->
            val intent = Intent(activity, InspectOrderDetailActivity::class.java)
                    .also { it.putExtra("id", item.id) }
            startActivity(intent)
        }

        recycler.adapter = adapter

                bindSearchListeners()
                }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the detail screen, so the list is
        // reloaded through the refresh listener each time.
        smartRefreshLayout.autoRefresh()
    }

    private fun bindSearchListeners() {
        et_search.addTextChangedListener(CompleteSearchTextWatcher(this))
        iv_clear.setOnClickListener(InspectCompleteAdminSearchClear(this))
        iv_search_action.setOnClickListener(CompleteSearchClickListener(this))
    }

    override fun providerVMClass(): Class<InspectCompleteAdminViewModel> =
            InspectCompleteAdminViewModel::class.java

    private fun initRefresh() {
        // With auto load-more off, the next page loads only when the user pulls up, not when the
        // list reaches its end.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(CompleteRefreshListener(this))
        smartRefreshLayout.setOnLoadMoreListener(CompleteLoadMoreListener(this))
    }

    // Stops both indicators, so one call covers a response to either a refresh or a load-more.
    fun finishRefreshAndLoad() {
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }

    override fun startObserve() {
        // Observers use the fragment view's lifecycle, so they are removed when the view is destroyed.
        mViewModel.orderList.observe(viewLifecycleOwner, CompleteListObserver(this))
        mViewModel.errorMessage.observe(viewLifecycleOwner, CompleteMessageObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, CompleteAdminErrorObserver(this))
    }
}
