/*
 * Shows a paged list of install orders in the PendingVerify state, with pull-to-refresh, load-more
 * and a search box. initView sets up the refresh layout, the adapter and the search views. Each of
 * these looks up child views through view!!, so the fragment's view must already exist.
 * startObserve then passes the view model's output to observer classes that are each built with
 * this fragment. Every resume starts a refresh, and tapping a row opens the detail screen for that
 * order.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import app.workorder.install.service.InstallWaitAuditServiceSearchClear
import app.workorder.install.service.NonNullBooleanObserver2
import app.workorder.install.service.ServiceErrorObserver
import app.workorder.install.service.ServiceToastObserver
import app.workorder.install.service.WaitAuditListObserver
import app.workorder.install.service.WaitAuditLoadMoreListener
import app.workorder.install.service.WaitAuditRefreshListener
import app.workorder.install.service.WaitAuditSearchClickListener
import app.workorder.install.service.WaitAuditSearchWatcher
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderInstallServiceAdapter
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailServiceActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class InstallWaitAuditServiceFragment : AbstractFragment<InstallWaitAuditServiceViewModel>() {

    /**
     * Built in initView, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: OrderInstallServiceAdapter
    var searchText = ""
    /**
     * Taken from the host activity's ViewModelProvider, so it is the same instance that any other
     * fragment of that activity gets from that provider.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel
    /** 当前页。 */
    var pageNum = 1

    override fun getLayoutResId(): Int {
        return R.layout.fragment_list
    }

    override fun initView() {
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        // Runs before the adapter is built, so the refresh and load-more listeners are already
        // attached by the time onResume calls autoRefresh.
        setupRefreshLayout()
        adapter =
            OrderInstallServiceAdapter(activity!!, arrayListOf(), 1).apply {
                // A tap passes the item's id, projectId and projectName to the detail activity,
                // plus the PendingVerify state value, which matches the state this list queries.
                onItemClickListener = { _, _, item ->
                    val fragment = this@InstallWaitAuditServiceFragment
                    val intent = Intent(fragment.activity, InstallOrderDetailServiceActivity::class.java)
                    intent.putExtra("id", item.id)
                    intent.putExtra("projectId", item.projectId)
                    intent.putExtra("projectName", item.projectName)
                    intent.putExtra("orderState", OrderState.PendingVerify.value)
                    fragment.startActivity(intent)
                }
            }
        view!!.findViewById<RecyclerView>(ViewIds.recycler).layoutManager =
            LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(ViewIds.recycler).adapter = adapter
        bindSearchViews()
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the detail activity, so the list reloads
        // each time. autoRefresh shows the refresh header and calls the refresh listener set in
        // setupRefreshLayout.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }

    private fun bindSearchViews() {
        view!!.findViewById<EditText>(ViewIds.et_search)
            .addTextChangedListener(WaitAuditSearchWatcher(this))
        view!!.findViewById<ImageView>(ViewIds.iv_clear).setOnClickListener(
            InstallWaitAuditServiceSearchClear(this)
        )
        view!!.findViewById<ImageView>(ViewIds.iv_search_action)
            .setOnClickListener(WaitAuditSearchClickListener(this))
    }

    override fun providerVMClass(): Class<InstallWaitAuditServiceViewModel>? {
        return InstallWaitAuditServiceViewModel::class.java
    }

    private fun setupRefreshLayout() {
        // With this off, load-more starts only when the user pulls up past the end, not
        // automatically when the list reaches it.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableAutoLoadMore(
            false
        )
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
            .setOnRefreshListener(WaitAuditRefreshListener(this))
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
            .setOnLoadMoreListener(WaitAuditLoadMoreListener(this))
    }

    /**
     * Ends both the load-more and the refresh indicator, so one call covers whichever of the two
     * gestures started the request.
     */
    fun finishRefreshing() {
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishRefresh()
    }

    /**
     * These observers use the fragment's view as lifecycle owner, so they are removed when the view
     * is destroyed.
     */
    override fun startObserve() {
        // Each observer gets this fragment. viewLifecycleOwner exists only while the view does, so
        // startObserve must run after the view is created.
        mViewModel.orderList.observe(viewLifecycleOwner, WaitAuditListObserver(this))
        mViewModel.loading.observe(viewLifecycleOwner, NonNullBooleanObserver2)
        mViewModel.errorMessage.observe(viewLifecycleOwner, ServiceToastObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, ServiceErrorObserver(this))
    }


}
