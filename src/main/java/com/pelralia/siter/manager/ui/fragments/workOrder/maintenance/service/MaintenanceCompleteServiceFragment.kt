/*
 * Shows completed maintenance service orders in a pull-to-refresh list with a search box, and
 * opens an order's detail screen when a row is tapped. Refresh, load-more and search events go to
 * listener objects that each receive this fragment. The list, message and error LiveData of
 * MaintenanceCompleteServiceViewModel go to observers tied to the view lifecycle. pageNum, adapter
 * and finishRefreshAndLoadMore are public and form the state those helper objects can reach
 * through the fragment.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service

import android.content.Intent

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelralia.siter.manager.adapter.OrderMaintenanceServiceAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel

import kotlinx.android.synthetic.main.fragment_list.*
import app.order.maintenance.service.CompleteErrorObserver
import app.order.maintenance.service.CompleteListObserver
import app.order.maintenance.service.CompleteLoadMoreListener
import app.order.maintenance.service.CompleteMessageObserver
import app.order.maintenance.service.CompleteRefreshListener
import app.order.maintenance.service.CompleteSearchClickListener
import app.order.maintenance.service.CompleteSearchTextWatcher
import app.order.maintenance.service.MaintenanceCompleteServiceSearchClearListener

class MaintenanceCompleteServiceFragment : AbstractFragment<MaintenanceCompleteServiceViewModel>() {
    /**
     * Starts at 1. The view model treats page 1 as a reset of the list and any other page as an
     * append to it.
     */
    var pageNum = 1
    lateinit var mLoadViewModel: WorkOrderViewModel
    lateinit var adapter: OrderMaintenanceServiceAdapter
    override fun getLayoutResId() = com.pelralia.siter.manager.R.layout.fragment_list

    override fun initView() {
        // Scoped to the host activity, so this instance is shared with anything else that asks the
        // same activity for it. activity!! throws if the fragment is not attached.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        initRefresh()
        adapter = OrderMaintenanceServiceAdapter(activity!!, mutableListOf(), 3)
        recycler.layoutManager = LinearLayoutManager(activity)
        // Builds an Intent for the detail screen and passes the tapped item's id under the "id"
        // extra.
        adapter.itemClickListener = { _, _, item ->
            val intent = Intent(activity, MaintenanceOrderDetailActivity::class.java)
            intent.putExtra("id", item.id)
            startActivity(intent)
        }
        recycler.adapter = adapter
        initSearch()
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the detail screen starts a new refresh through
        // the refresh listener.
        smartRefreshLayout.autoRefresh()
    }

    fun initSearch() {
        val searchView = et_search

        searchView.addTextChangedListener(CompleteSearchTextWatcher(this))
        iv_clear.setOnClickListener(
            MaintenanceCompleteServiceSearchClearListener(this)
        )

        iv_search_action.setOnClickListener(CompleteSearchClickListener(this))
    }

    fun finishRefreshAndLoadMore() {
        // Ends both indicators whichever one is running, so a caller need not know whether a
        // refresh or a load-more just finished.
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }

    override fun providerVMClass(): Class<MaintenanceCompleteServiceViewModel>? = MaintenanceCompleteServiceViewModel::class.java

    fun initRefresh() {
        // With auto load-more off, the next page is requested only when the user pulls past the
        // end of the list.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(CompleteRefreshListener(this))

        smartRefreshLayout.setOnLoadMoreListener(CompleteLoadMoreListener(this))
    }

    override fun startObserve() {
        // These observers use the fragment's view as lifecycle owner, so they are removed when the
        // view is destroyed.
        mViewModel.orders.observe(viewLifecycleOwner, CompleteListObserver(this))

        mViewModel.message.observe(viewLifecycleOwner, CompleteMessageObserver(this))

        mViewModel.mException.observe(viewLifecycleOwner, CompleteErrorObserver(this))
    }
}
