/*
 * Lists repair orders with pull-to-refresh, load-more paging and a search box, and opens a detail
 * screen when an item is tapped. initView sets up the refresh layout, adapter and search views,
 * handing each event to a listener object built with this fragment. onResume then starts a refresh
 * each time the fragment comes back. startObserve routes the view model's order list, messages and
 * errors to observer objects that also hold this fragment.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.service

import android.content.Intent

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderRepairServiceAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel

import kotlinx.android.synthetic.main.fragment_list.*
import app.workorder.repair.listeners.CompleteSearchClearListener
import app.workorder.repair.listeners.RepairCompleteErrorObserver
import app.workorder.repair.listeners.RepairCompleteListObserver
import app.workorder.repair.listeners.RepairCompleteLoadMoreListener
import app.workorder.repair.listeners.RepairCompleteRefreshListener
import app.workorder.repair.listeners.RepairCompleteSearchClickListener
import app.workorder.repair.listeners.RepairCompleteSearchWatcher
import app.workorder.repair.listeners.RepairCompleteToastObserver

class RepairCompleteServiceFragment : AbstractFragment<RepairCompleteServiceViewModel>() {

    /**
     * Created in initView with an empty list, so it must not be touched before initView runs.
     */
    lateinit var adapter: OrderRepairServiceAdapter
    /**
     * Starts at 1, which getList treats as the first page that replaces the list rather than
     * appending to it.
     */
    var pageNum=1

    /**
     * Scoped to the host activity, so it is shared with other fragments of that activity rather
     * than owned by this one.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel

    override fun getLayoutResId(): Int =R.layout.fragment_list

    override fun initData() {
    }


    override fun initView() {
        // The activity!! call throws if the fragment is not attached.
        mLoadViewModel= activity!!.let { ViewModelProviders.of(it).get(WorkOrderViewModel::class.java) }
        initRefresh()

        adapter=OrderRepairServiceAdapter(activity!!, arrayListOf(),3)

        recycler.layoutManager= LinearLayoutManager(activity)
        // The item is nullable, so a null item still starts the detail screen, with a null "id"
        // extra.
        adapter.onItemClickListener = { _, _, it ->
            startActivity(Intent(activity, RepairOrderDetailActivity::class.java).apply {
                putExtra("id", it?.id)
            })
        }

        recycler.adapter=adapter
        initSearch()

    }

    override fun onResume() {
        super.onResume()
        // autoRefresh starts the layout's refresh, which calls the refresh listener set in
        // initRefresh, so the list reloads on every resume.
        smartRefreshLayout.autoRefresh()
    }

    private fun initSearch() {
        et_search.hint = resources.getString(R.string.search_device_code)
        et_search.addTextChangedListener(RepairCompleteSearchWatcher(this))
        iv_clear.setOnClickListener(CompleteSearchClearListener(this))
        iv_search_action.setOnClickListener(RepairCompleteSearchClickListener(this))
    }

    override fun providerVMClass(): Class<RepairCompleteServiceViewModel>?= RepairCompleteServiceViewModel::class.java

    private fun initRefresh() {
        // With auto load-more off, the next page is requested only when the user pulls up.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(RepairCompleteRefreshListener(this))
        smartRefreshLayout.setOnLoadMoreListener(RepairCompleteLoadMoreListener(this))
    }

    /**
     * Both finish calls are made, so whichever of refresh or load-more is running stops its
     * indicator.
     */
    fun finishRefreshLayout(){
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }


    companion object {

        /**
         * Let code holding only the fragment reach its view model or stop the refresh indicators.
         */
        fun viewModelOf(context: RepairCompleteServiceFragment)= context.mViewModel
        fun finishRefreshLayoutOf(context: RepairCompleteServiceFragment)= context.finishRefreshLayout()
    }

    override fun startObserve() {

        mViewModel.run{
            // Observers are tied to the fragment view's lifecycle, so they are removed when the
            // view is destroyed.
            orderList.observe(viewLifecycleOwner, RepairCompleteListObserver(this@RepairCompleteServiceFragment))
            messageData.observe(viewLifecycleOwner, RepairCompleteToastObserver(this@RepairCompleteServiceFragment))
            mException.observe(viewLifecycleOwner, RepairCompleteErrorObserver(this@RepairCompleteServiceFragment))
        }

    }


}
