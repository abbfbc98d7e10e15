/*
 * Shows install service orders in the same list layout as the pending-completion fragment, with a
 * simpler row action. Tapping anywhere on a row opens the detail screen. Refresh and search are
 * wired from initView in the same order. Every resume triggers an automatic refresh. startObserve
 * connects the view model's list, loading, message and error streams to helpers that hold this
 * fragment.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import android.content.Intent
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderInstallServiceAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailServiceActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import kotlinx.android.synthetic.main.fragment_list.*
import app.workorder.install.service.InstallWaitEvaluateErrorObserver
import app.workorder.install.service.InstallWaitEvaluateServiceSearchClear
import app.workorder.install.service.NonNullBooleanObserver
import app.workorder.install.service.WaitEvaluateListObserver
import app.workorder.install.service.WaitEvaluateLoadMoreListener
import app.workorder.install.service.WaitEvaluateMessageObserver
import app.workorder.install.service.WaitEvaluateRefreshListener
import app.workorder.install.service.WaitEvaluateSearchClickListener
import app.workorder.install.service.WaitEvaluateSearchWatcher

class InstallWaitEvaluateServiceFragment : AbstractFragment<InstallWaitEvaluateServiceViewModel>() {

    lateinit var mLoadViewModel: WorkOrderViewModel

    lateinit var adapter: OrderInstallServiceAdapter

    var page = 1

    var keyword = ""

    override fun getLayoutResId() = R.layout.fragment_list

    override fun initView() {
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)

        setupRefresh()

        // The adapter gets the integer 2 as a third argument, which the pending-completion adapter
        // does not take.
        adapter = OrderInstallServiceAdapter(activity!!, arrayListOf(), 2)
        // View and position are ignored, so every click target opens the detail screen. No
        // orderState extra is passed, unlike the pending-completion list.
        adapter.onItemClickListener = { _, _, data ->
            val intent = Intent(activity, InstallOrderDetailServiceActivity::class.java)
            intent.putExtra("id", data.id)
            intent.putExtra("projectId", data.projectId)
            intent.putExtra("projectName", data.projectName)
            startActivity(intent)
        }

        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter

        setupSearch()
    }

    private fun setupSearch() {
        et_search.addTextChangedListener(WaitEvaluateSearchWatcher(this))
        iv_clear.setOnClickListener(InstallWaitEvaluateServiceSearchClear(this))
        iv_search_action.setOnClickListener(WaitEvaluateSearchClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, so the list is current after returning from the detail screen.
        smartRefreshLayout.autoRefresh()
    }

    override fun providerVMClass() = InstallWaitEvaluateServiceViewModel::class.java

    private fun setupRefresh() {
        // Turning off auto load-more leaves paging to the explicit pull-up gesture handled by the
        // listener.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(WaitEvaluateRefreshListener(this))
        smartRefreshLayout.setOnLoadMoreListener(WaitEvaluateLoadMoreListener(this))
    }

    /**
     * Stops both the load-more and refresh animations, so a helper can end either one with a
     * single call.
     */
    fun finishRefresh() {
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }

    override fun initData() {
    }

    override fun startObserve() {
        mViewModel.orders.observe(viewLifecycleOwner, WaitEvaluateListObserver(this))
        // This observer is a shared object, not a new instance, and is never given the fragment.
        mViewModel.loading.observe(viewLifecycleOwner, NonNullBooleanObserver)
        mViewModel.errorMsg.observe(viewLifecycleOwner, WaitEvaluateMessageObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, InstallWaitEvaluateErrorObserver(this))
    }
}
