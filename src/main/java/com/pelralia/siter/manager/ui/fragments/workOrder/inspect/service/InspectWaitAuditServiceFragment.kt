/*
 * Shows a pull-to-refresh list of inspection orders backed by InspectWaitAuditServiceViewModel. It
 * also reads an activity-scoped WorkOrderViewModel. initView wires the refresh layout, the
 * recycler and adapter, and the search box to listener objects that each receive this fragment.
 * startObserve hands the view model's list, message and exception LiveData to observer objects
 * built the same way. Loading starts from onResume through autoRefresh, and finishRefreshAndLoad
 * lets callers stop both the refresh and the load-more indicators.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import app.ui.workorder.inspect.listener.InspectWaitAuditErrorObserver
import app.ui.workorder.inspect.listener.InspectWaitAuditListObserver
import app.ui.workorder.inspect.listener.InspectWaitAuditLoadMoreListener
import app.ui.workorder.inspect.listener.InspectWaitAuditMessageObserver
import app.ui.workorder.inspect.listener.InspectWaitAuditRefreshListener
import app.ui.workorder.inspect.listener.InspectWaitAuditSearchClickListener
import app.ui.workorder.inspect.listener.InspectWaitAuditSearchWatcher
import app.ui.workorder.inspect.listener.InspectWaitAuditServiceSearchClear
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderInspectServiceAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class InspectWaitAuditServiceFragment : AbstractFragment<InspectWaitAuditServiceViewModel>() {
    lateinit var adapter: OrderInspectServiceAdapter
    /**
     * This public page counter starts at 1, so the first load asks for the first page.
     */
    var pageNum = 1
    lateinit var mLoadViewModel: WorkOrderViewModel
    override fun getLayoutResId() = R.layout.fragment_list

    override fun initView() {
        // Scoping to the activity returns the same WorkOrderViewModel instance to every fragment
        // of that activity.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        setupRefreshLayout()
        // The adapter starts with an empty list and is filled later from the observed order list.
        adapter = OrderInspectServiceAdapter(activity!!, mutableListOf(), 1)
        view!!.findViewById<RecyclerView>(ViewIds.recycler)
            .layoutManager = LinearLayoutManager(activity)
        // Tapping an item opens the detail screen and passes the item's id under the "id" extra.
        adapter.itemClickListener = { _, _, item ->
            val intent = Intent(activity, InspectOrderDetailActivity::class.java)
            intent.putExtra("id", item.id)
            startActivity(intent)
        }
        view!!.findViewById<RecyclerView>(ViewIds.recycler).adapter = adapter

        // The search field, the clear icon and the search icon each get a listener that holds a
        // reference to this fragment.
        bindSearchListeners()
    }

    override fun onResume() {
        super.onResume()
        // This refresh runs on every resume, including a return from the detail activity, so the
        // list is reloaded each time the fragment comes back into view.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }

    fun bindSearchListeners() {
        view!!.findViewById<EditText>(ViewIds.et_search).addTextChangedListener(InspectWaitAuditSearchWatcher(this))
        view!!.findViewById<ImageView>(ViewIds.iv_clear).setOnClickListener(InspectWaitAuditServiceSearchClear(this))
        view!!.findViewById<ImageView>(ViewIds.iv_search_action).setOnClickListener(InspectWaitAuditSearchClickListener(this))
    }

    override fun providerVMClass() = InspectWaitAuditServiceViewModel::class.java

    fun setupRefreshLayout() {



        // With auto load-more turned off, the next page loads only when the user pulls up at the
        // end of the list, not just by scrolling near it.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableAutoLoadMore(false)

        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setOnRefreshListener(InspectWaitAuditRefreshListener(this))

        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setOnLoadMoreListener(InspectWaitAuditLoadMoreListener(this))

    }

    /**
     * Both indicators are finished together, so callers need not track whether a refresh or a
     * load-more was running.
     */
    fun finishRefreshAndLoad() {
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishRefresh()
    }


    /**
     * No data is requested here, because the first load comes from autoRefresh in onResume.
     */
    override fun initData() {

    }

    override fun startObserve() {
        mViewModel.apply {
            // These observers are tied to the fragment view's lifecycle. They are removed when
            // this fragment's view is destroyed.
            getOrderList().observe(viewLifecycleOwner, InspectWaitAuditListObserver(this@InspectWaitAuditServiceFragment))
            message.observe(viewLifecycleOwner, InspectWaitAuditMessageObserver(this@InspectWaitAuditServiceFragment))
            mException.observe(viewLifecycleOwner, InspectWaitAuditErrorObserver(this@InspectWaitAuditServiceFragment))
        }
    }
}
