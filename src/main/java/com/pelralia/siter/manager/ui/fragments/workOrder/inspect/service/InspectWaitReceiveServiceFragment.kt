/*
 * Shows inspection service orders in a RecyclerView inside a SmartRefreshLayout, and lets the user
 * open an order's details, reject it with a chosen reason, receive it, or pick a map for
 * navigation. initView gets the activity-scoped WorkOrderViewModel, sets up the refresh layout,
 * builds the adapter and its click handling, then attaches the search listeners. startObserve
 * connects this fragment's view-model LiveData to observer objects, and each observer is given
 * this fragment. Every onResume calls autoRefresh, so the list reloads each time the fragment
 * comes back to the front.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.listener.MapChooseDialog
import app.ui.workorder.inspect.listener.InspectReceiveCountDismissObserver
import app.ui.workorder.inspect.listener.InspectReceiveCountObserver
import app.ui.workorder.inspect.listener.InspectReceiveErrorObserver
import app.ui.workorder.inspect.listener.InspectReceiveListObserver
import app.ui.workorder.inspect.listener.InspectReceiveLoadMoreListener
import app.ui.workorder.inspect.listener.InspectReceiveMessageObserver
import app.ui.workorder.inspect.listener.InspectReceiveRefreshListener
import app.ui.workorder.inspect.listener.InspectReceiveSearchClickListener
import app.ui.workorder.inspect.listener.InspectReceiveSearchWatcher
import app.ui.workorder.inspect.listener.InspectWaitReceiveServiceSearchClear
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderInspectServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.pelralia.siter.manager.widget.RejectOrdersDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class InspectWaitReceiveServiceFragment : AbstractFragment<InspectWaitReceiveServiceViewModel>() {

    /**
     * Assigned in initView, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: OrderInspectServiceAdapter
    /**
     * Scoped to the host activity, so any other fragment in the same activity that asks for
     * WorkOrderViewModel gets this same instance.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel

    /**
     * Stays null until the first reject tap, and each later tap replaces it with a newly built
     * dialog.
     */
    var rejectDialog: RejectOrdersDialog<String>? = null

    // Current page of the order list
    var pageNum = 1

    override fun getLayoutResId(): Int = R.layout.fragment_list

    override fun initData() {

    }

    override fun initView() {

        // activity!! throws if the fragment is not attached at this point.
        mLoadViewModel = ViewModelProviders.of(activity!!)
            .get(WorkOrderViewModel::class.java)

        initRefreshLayout()

        val list = arrayListOf<OrderInfoInspectData>()
        // The list starts empty, and rows appear only after the observers deliver orders.
        adapter = OrderInspectServiceAdapter(activity!!, list, 0)

        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(activity)

            // The callback gets the tapped view, the row position and that row's order, and it
            // branches on the view id. Taps on any other id do nothing.
            this@InspectWaitReceiveServiceFragment.adapter.itemClickListener = { view, position, data ->
                when (view.id) {
                    R.id.item_message -> {
                        // The detail screen receives the order's id under the extra key "id".
                        val intent = Intent(activity, InspectOrderDetailActivity::class.java)
                        intent.putExtra("id", data.id)
                        startActivity(intent)
                    }
                    R.id.tv_reject -> {
                        val builder: RejectOrdersDialog.Builder<String> = RejectOrdersDialog.Builder()
                        builder.title = this@InspectWaitReceiveServiceFragment.context!!.resources.getString(R.string.reject)
                        // The row position is passed along with the id and the chosen reason, so
                        // the view model can report which row was rejected.
                        builder.onSubmitListener = { _, reason ->
                            mViewModel.reject(position, data.id, reason)
                        }
                        builder.data = (mutableListOf(
                            this@InspectWaitReceiveServiceFragment.resources.getString(R.string.reason1),
                            this@InspectWaitReceiveServiceFragment.resources.getString(R.string.reason2),
                            this@InspectWaitReceiveServiceFragment.resources.getString(R.string.other_reason)))
                        // Each reason string becomes an Item whose flag is false and which uses
                        // the string for both of its other arguments.
                        builder.dataAdapter = {
                            RejectOrdersDialog.Item(false, it, it)
                        }
                        rejectDialog = builder.build()
                        rejectDialog?.show(activity!!.supportFragmentManager, "debug")
                    }
                    R.id.tv_receiver -> {
                        // The outcome is not handled here; it arrives later through the
                        // receivedPosition observer registered in startObserve.
                        mViewModel.receive(position, data.id)
                    }
                    R.id.iv_navigation -> {
                        MapChooseDialog(activity!!, data.latitude, data.longitude, data.address).show()
                    }
                }
            }
            // The qualified name is needed because inside apply a plain adapter refers to the
            // RecyclerView's own property, not to this fragment's field.
            this.adapter = this@InspectWaitReceiveServiceFragment.adapter
        }

        initSearch()
    }

    override fun onResume() {
        super.onResume()
        // This needs initRefreshLayout to have run first so that the refresh listener is already
        // attached.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
    }

    fun initSearch() {
        // The text watcher and both click listeners each get this fragment, so they can act on its
        // views and view model.
        requireView().findViewById<EditText>(R.id.et_search).addTextChangedListener(InspectReceiveSearchWatcher(this))
        requireView().findViewById<ImageView>(R.id.iv_clear).setOnClickListener(InspectWaitReceiveServiceSearchClear(this))
        requireView().findViewById<ImageView>(R.id.iv_search_action).setOnClickListener(InspectReceiveSearchClickListener(this))
    }

    override fun providerVMClass(): Class<InspectWaitReceiveServiceViewModel> = InspectWaitReceiveServiceViewModel::class.java

    fun initRefreshLayout() {
        // Auto load-more is turned off, so more pages load only when the user pulls up.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableAutoLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener(InspectReceiveRefreshListener(this))
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener(InspectReceiveLoadMoreListener(this))
    }

    /**
     * Both finish calls are made, so whichever indicator is currently running gets stopped.
     */
    fun finishRefreshAndLoad() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
    }

    override fun startObserve() {
        // All observers are bound to the lifecycle of this fragment's view.
        mViewModel.orders.observe(viewLifecycleOwner, InspectReceiveListObserver(this))
        // Receive and reject results come in on separate LiveData streams, each with its own
        // observer.
        mViewModel.receivedPosition.observe(viewLifecycleOwner, InspectReceiveCountObserver(this))
        mViewModel.rejectedPosition.observe(viewLifecycleOwner, InspectReceiveCountDismissObserver(this))
        mViewModel.message.observe(viewLifecycleOwner, InspectReceiveMessageObserver(this))
        // Errors from the view model go to their own observer, separate from the message stream.
        mViewModel.mException.observe(viewLifecycleOwner, InspectReceiveErrorObserver(this))
    }

}
