/*
 * Shows a refreshable, searchable list of install orders in the complete state, and opens an
 * order's detail screen when a row is tapped. The fragment passes itself to listener and observer
 * objects for refresh, load-more, search text, clear and search-button events and for the
 * ViewModel's LiveData. Through that reference they can reach its public adapter, page counter and
 * finishRefreshing. initView wires the refresh layout, adapter and search views. onResume then
 * starts a refresh, and startObserve feeds results and errors back to the screen.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.admin

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import app.resources.ViewIds
import com.pelralia.siter.manager.adapter.OrderInstallAdminAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.install.listeners.CompleteAdminDataObserver
import app.install.listeners.CompleteAdminErrorObserver
import app.install.listeners.CompleteAdminHttpErrorObserver
import app.install.listeners.CompleteAdminLoadMoreListener
import app.install.listeners.CompleteAdminRefreshListener
import app.install.listeners.InstallCompleteAdminSearchClear
import app.install.listeners.SearchRefreshClickListener2
import app.install.listeners.SearchTextWatcher2

class InstallCompleteAdminFragment : AbstractFragment<InstallCompleteAdminViewModel>() {

    /**
     * Starts empty and is assigned in initView, so reading it before initView runs throws because
     * it is lateinit.
     */
    lateinit var adapter: OrderInstallAdminAdapter
    /**
     * ViewModelProviders.of(activity) scopes this ViewModel to the host activity, so other
     * fragments in the same activity get the same instance.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel
    /**
     * Starts at 1, and InstallCompleteAdminViewModel.getList treats page 1 as a reload that clears
     * the list and any other page as an append.
     */
    var page: Int = 1

    override fun getLayoutResId(): Int {
        return R.layout.fragment_list
    }

    override fun initData() {

    }

    override fun initView() {
        // activity!! throws if the fragment is not attached; initView must only run while an
        // activity is present.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        initRefresh()
        adapter = OrderInstallAdminAdapter(activity!!, mutableListOf(), 3)
        requireView().findViewById<RecyclerView>(ViewIds.recycler).layoutManager = LinearLayoutManager(activity)
        // A tap passes only the order's id to the detail activity, under the extra key "id".
        adapter.itemClickListener = { _, position, item ->

            val intent = Intent(
                activity,
                InstallOrderDetailActivity::class.java
            )

            intent.putExtra("id", item.id)
            startActivity(intent)
        }
        requireView().findViewById<RecyclerView>(ViewIds.recycler).adapter = adapter

        initSearch()
    }

    override fun onResume() {
        super.onResume()

        // Refreshing on every resume reloads the list whenever the fragment comes back into view,
        // such as after returning from the detail activity.
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }

    fun initSearch() {
        requireView().findViewById<EditText>(ViewIds.et_search).apply {
            addTextChangedListener(SearchTextWatcher2(this@InstallCompleteAdminFragment))
        }
        requireView().findViewById<ImageView>(ViewIds.iv_clear).apply {
            setOnClickListener(InstallCompleteAdminSearchClear(this@InstallCompleteAdminFragment))
        }
        requireView().findViewById<ImageView>(ViewIds.iv_search_action).apply {
            setOnClickListener(SearchRefreshClickListener2(this@InstallCompleteAdminFragment))
        }
    }

    override fun providerVMClass(): Class<InstallCompleteAdminViewModel> {
        return InstallCompleteAdminViewModel::class.java
    }

    fun initRefresh() {
        // With auto load-more off, reaching the bottom of the list does not start the next page by
        // itself; the load-more gesture must be made.
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableAutoLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).apply {
            setOnRefreshListener(CompleteAdminRefreshListener(this@InstallCompleteAdminFragment))
            setOnLoadMoreListener(CompleteAdminLoadMoreListener(this@InstallCompleteAdminFragment))
        }
    }

    fun finishRefreshing() {
        // Both animations are ended whatever triggered the load, so one call works after either a
        // refresh or a load-more.
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishRefresh()
    }

    override fun startObserve() {
        // These observers use the fragment's view as lifecycle owner, so they are removed when the
        // view is destroyed.
        mViewModel.orderList.observe(viewLifecycleOwner, CompleteAdminDataObserver(this))
        mViewModel.errorMessage.observe(viewLifecycleOwner, CompleteAdminErrorObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, CompleteAdminHttpErrorObserver(this))
    }
}
