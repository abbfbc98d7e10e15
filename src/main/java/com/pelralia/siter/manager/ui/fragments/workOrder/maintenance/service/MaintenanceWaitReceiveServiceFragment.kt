/*
 * Shows a searchable, pull-to-refresh list of maintenance service orders waiting to be received,
 * and sends row taps to the detail screen, map navigation, receive or reject. initView builds the
 * adapter and hands this fragment to listener classes for the refresh layout and the search box.
 * startObserve does the same for observers on the view model's LiveData. Those helpers reach back
 * through the public adapter, pageIndex, rejectDialog and finishRefreshAndLoadMore. onResume calls
 * autoRefresh on every resume, which makes the refresh layout fire its refresh listener.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.listener.MapChooseDialog
import app.order.maintenance.service.ReceiveCountDialogObserver
import app.order.maintenance.service.ReceiveCountObserver
import app.order.maintenance.service.ReceiveListObserver
import app.order.maintenance.service.ReceiveLoadMoreListener
import app.order.maintenance.service.ReceiveMessageObserver
import app.order.maintenance.service.ReceiveRefreshListener
import app.order.maintenance.service.ReceiveSearchClickListener
import app.order.maintenance.service.ReceiveSearchTextWatcher
import app.order.maintenance.service.MaintenanceWaitReceiveServiceSearchClearListener
import app.order.maintenance.service.WaitReceiveErrorObserver
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderMaintenanceServiceAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.pelralia.siter.manager.widget.RejectOrdersDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MaintenanceWaitReceiveServiceFragment : AbstractFragment<MaintenanceWaitReceiveServiceViewModel>() {

    /**
     * Obtained with the activity as scope, so every fragment in the same activity that asks for
     * WorkOrderViewModel gets this same instance.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel

    override fun getLayoutResId(): Int {
        return R.layout.fragment_list
    }

    override fun initView() {
        // Throws if the fragment is not attached to an activity, so initView must run only while
        // attached.
        val activity = this.activity!!
        mLoadViewModel = ViewModelProviders.of(activity).get(WorkOrderViewModel::class.java)
        // setupRefreshLayout and setupSearchListeners call requireView, so this code needs the
        // fragment's view to exist already.
        setupRefreshLayout()
        // The adapter starts with an empty list, and rows must be supplied to it later.
        adapter = OrderMaintenanceServiceAdapter(activity, mutableListOf(), 0).apply {
            // The callback gets the tapped child view and branches on its id. Taps on any id not
            // listed below do nothing.
            itemClickListener = { view, position, item ->
                when (view.id) {
                    R.id.item_message -> {
                        val intent = Intent(activity, MaintenanceOrderDetailActivity::class.java)
                        // The detail activity receives the order id under the key "id".
                        intent.putExtra("id", item.id)
                        startActivity(intent)
                    }
                    R.id.iv_navigation -> {
                        val latitude = item.latitude
                        val longitude = item.longitude
                        val address = item.address
                        val chooseDialog = MapChooseDialog(activity, latitude, longitude, address)
                        chooseDialog.show()
                    }
                    R.id.tv_receive -> {
                        // The row position is passed along with the id so the view model can tell
                        // which row was received.
                        mViewModel.receive(position, item.id)
                    }
                    R.id.tv_refuse -> {
                        val builder = RejectOrdersDialog.Builder<String>()
                        builder.title = context!!.resources.getString(R.string.reject)
                        // The first callback argument is ignored. The selected reason string is
                        // sent with the row position and order id.
                        builder.onSubmitListener = { _, reason ->
                                mViewModel.reject(position, item.id, reason)
                            }
                        builder.data = (mutableListOf<String>().apply {
                                add(resources.getString(R.string.reason1))
                                add(resources.getString(R.string.reason2))
                                add(resources.getString(R.string.other_reason))
                            })
                        // Each reason string becomes an unchecked item, with the string used for
                        // both of its text fields.
                        builder.dataAdapter = {
                                RejectOrdersDialog.Item(false, it, it)
                            }
                        // Kept in a field rather than a local variable. Each refuse tap builds a
                        // new dialog and overwrites this reference.
                        rejectDialog = builder.build()
                        rejectDialog?.show(activity.supportFragmentManager, "debug")
                    }
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(activity)
            // The qualified this is needed because, inside apply, a plain adapter would refer to
            // the RecyclerView's own property.
            adapter = this@MaintenanceWaitReceiveServiceFragment.adapter
        }
        setupSearchListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from MaintenanceOrderDetailActivity.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
    }

    private fun setupSearchListeners() {
        requireView().findViewById<EditText>(R.id.et_search).addTextChangedListener(ReceiveSearchTextWatcher(this))
        requireView().findViewById<ImageView>(R.id.iv_clear).setOnClickListener(MaintenanceWaitReceiveServiceSearchClearListener(this))
        requireView().findViewById<ImageView>(R.id.iv_search_action).setOnClickListener(ReceiveSearchClickListener(this))
    }

    var rejectDialog: RejectOrdersDialog<String>? = null

    lateinit var adapter: OrderMaintenanceServiceAdapter

    override fun providerVMClass(): Class<MaintenanceWaitReceiveServiceViewModel> {
        return MaintenanceWaitReceiveServiceViewModel::class.java
    }

    private fun setupRefreshLayout() {
        // With auto load-more off, load-more runs only when the user pulls up at the end of the
        // list, not as soon as scrolling reaches the bottom.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableAutoLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener(ReceiveRefreshListener(this))
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener(ReceiveLoadMoreListener(this))
    }

    /**
     * Starts at 1 and is never changed in this class.
     */
    var pageIndex = 1

    /**
     * Ends both the load-more and the refresh states, so a caller does not have to know which of
     * the two is in progress.
     */
    fun finishRefreshAndLoadMore() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
    }


    override fun startObserve() {
        // The fragment's view is the lifecycle owner here, so these observers are removed when
        // the view is destroyed.
        mViewModel.orders.observe(viewLifecycleOwner, ReceiveListObserver(this))
        mViewModel.receivedPosition.observe(viewLifecycleOwner, ReceiveCountObserver(this))
        // rejectedPosition and receivedPosition have separate observers, so a reject and a receive
        // are handled apart.
        mViewModel.rejectedPosition.observe(viewLifecycleOwner, ReceiveCountDialogObserver(this))
        mViewModel.errorMessage.observe(viewLifecycleOwner, ReceiveMessageObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, WaitReceiveErrorObserver(this))
    }

    /**
     * Left empty: the first load comes from the autoRefresh call in onResume.
     */
    override fun initData() {

    }

}
