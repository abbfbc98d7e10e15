/*
 * Shows a pull-to-refresh list of repair orders in the pending-evaluation state, and opens an
 * order's detail screen when an item is tapped. initView builds the list and wires the refresh
 * layout and search box, and each resume starts a refresh. The refresh, load-more and search
 * handlers and the observers registered in startObserve all receive this fragment, which gives
 * them its public pageNum and adapter. Every view lookup goes through view!!, so these methods
 * work only while the fragment's view exists.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.service

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderRepairServiceAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.workorder.repair.listeners.EvaluateSearchClearListener
import app.workorder.repair.listeners.RepairEvaluateErrorObserver
import app.workorder.repair.listeners.RepairEvaluateHttpErrorObserver
import app.workorder.repair.listeners.RepairEvaluateListObserver
import app.workorder.repair.listeners.RepairEvaluateLoadMoreListener
import app.workorder.repair.listeners.RepairEvaluateRefreshListener
import app.workorder.repair.listeners.RepairEvaluateSearchClickListener
import app.workorder.repair.listeners.RepairEvaluateSearchWatcher

/**
 *  Lists repair work orders that are pending evaluation.
 */
class RepairWaitEvaluateServiceFragment : AbstractFragment<RepairWaitEvaluateServiceViewModel>() {
    lateinit var mLoadViewModel: WorkOrderViewModel
    /**
     * Current page number, starting at 1; it is public and mutable, so it can be reached by the
     * handlers that receive this fragment.
     */
    var pageNum = 1
    lateinit var adapter: OrderRepairServiceAdapter

    override fun getLayoutResId() = R.layout.fragment_recycleview

    override fun initView() {
        // Scoped to the host activity, so every fragment of that activity that asks for
        // WorkOrderViewModel gets the same instance.
        mLoadViewModel =
            ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        initSmartRefresh()

        adapter = OrderRepairServiceAdapter(activity!!, mutableListOf(), 2)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(activity)
        // Passes the tapped item's id as the "id" extra; a null item sends a null extra.
        adapter.onItemClickListener = { _, _, item ->
            startActivity(
                Intent(
                    activity,
                    RepairOrderDetailActivity::class.java
                ).putExtra("id", item?.id)
            )
        }

        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        initSearchView()
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Triggers the refresh listener set in initSmartRefresh on every resume, including a
        // return from the detail screen.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
    }

    fun initSearchView() {
        view!!.findViewById<EditText>(R.id.et_search).hint =
            resources.getString(R.string.search_device_code)
        view!!.findViewById<EditText>(R.id.et_search)
            .addTextChangedListener(RepairEvaluateSearchWatcher(this))
        view!!.findViewById<ImageView>(R.id.iv_clear)
            .setOnClickListener(EvaluateSearchClearListener(this))
        view!!.findViewById<ImageView>(R.id.iv_search_action)
            .setOnClickListener(RepairEvaluateSearchClickListener(this))
    }

    override fun providerVMClass(): Class<RepairWaitEvaluateServiceViewModel> =
        RepairWaitEvaluateServiceViewModel::class.java

    fun initSmartRefresh() {
        // With auto load-more off, the next page is requested only when the user pulls up past the
        // end of the list, not as soon as scrolling reaches it.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableAutoLoadMore(false)
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnRefreshListener(RepairEvaluateRefreshListener(this))
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnLoadMoreListener(RepairEvaluateLoadMoreListener(this))
    }


    /**
     *  finish smartRefreshLayout's loadMore or refresh
     */
    fun finishRefreshing() {
        // Both are called so that one call ends whichever of the two gestures is running.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
    }

    /**
     * Observers follow the fragment view's lifecycle, so they stay active until the view is
     * destroyed.
     */
    override fun startObserve() {
        mViewModel.let {
            // Each of the three observers receives this fragment as its only argument and is tied
            // to the view's lifecycle rather than the fragment's.
            it.getOrderList().observe(viewLifecycleOwner, RepairEvaluateListObserver(this))
            it.getMessageData().observe(viewLifecycleOwner, RepairEvaluateErrorObserver(this))
            it.mException.observe(viewLifecycleOwner, RepairEvaluateHttpErrorObserver(this))
        }
    }

}
