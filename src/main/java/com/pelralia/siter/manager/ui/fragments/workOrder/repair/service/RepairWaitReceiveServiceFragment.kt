/*
 * Shows repair orders waiting to be received, in a pull-to-refresh list with a search box.
 * initView takes a view model shared with the host activity, sets up refresh and load-more,
 * attaches an adapter that starts empty, and routes each item click by the clicked view's id.
 * Those clicks open the detail screen, open a map chooser, receive the order, or reject it through
 * a reason dialog. Results come back through the LiveData observers registered in startObserve,
 * and each observer is handed this fragment. onResume starts an automatic refresh each time the
 * fragment comes back to the foreground.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.service

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.listener.MapChooseDialog
import app.workorder.repair.listeners.ReceiveSearchClearListener
import app.workorder.repair.listeners.RepairReceiveSearchClickListener
import app.workorder.repair.listeners.RepairReceiveHttpErrorObserver
import app.workorder.repair.listeners.RepairReceiveErrorObserver
import app.workorder.repair.listeners.RepairReceiveListObserver
import app.workorder.repair.listeners.RepairReceiveLoadMoreListener
import app.workorder.repair.listeners.RepairReceiveAdapterObserver
import app.workorder.repair.listeners.RepairReceiveRefreshListener
import app.workorder.repair.listeners.RepairReceiveSearchWatcher
import app.workorder.repair.listeners.RepairReceiveDismissObserver
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderRepairServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.pelralia.siter.manager.widget.RejectOrdersDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class RepairWaitReceiveServiceFragment : AbstractFragment<RepairWaitReceiveServiceViewModel>() {

    /**
     * Set in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: OrderRepairServiceAdapter

    /**
     * Holds the most recently built reject dialog; it stays null until the refuse button is first
     * clicked and is replaced on each later click.
     */
    var rejectDialog: RejectOrdersDialog<String>? = null

    /**
     * Scoped to the host activity rather than this fragment, so every fragment of the same
     * activity that asks for WorkOrderViewModel gets this same instance.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel

    var position = 1


    override fun getLayoutResId(): Int {
        return R.layout.fragment_recycleview
    }

    override fun providerVMClass(): Class<RepairWaitReceiveServiceViewModel>? {
        return RepairWaitReceiveServiceViewModel::class.java
    }

    override fun initView() {
        // activity!! throws if the fragment is not attached to an activity when initView runs.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        //刷新相关 初始化
        initRefresh()
        val mList = ArrayList<OrderInfoRepairData>()
        adapter = OrderRepairServiceAdapter(activity!!, mList, 0)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        // data!! throws if the adapter reports a click without an item.
        adapter.onItemClickListener = { v, p, data ->
            val item = data!!
            when (v.id) {
                R.id.item_message -> {
                    val intent =
                        Intent(activity, RepairOrderDetailActivity::class.java)
                    // The detail screen receives only the order id under the key "id".
                    intent.putExtra("id", item.id)
                    startActivity(intent)
                }
                R.id.iv_navigation -> {
                    MapChooseDialog(
                        activity!!,
                        item.latitude,
                        item.longitude,
                        item.address
                    ).show()
                }
                R.id.tv_receive -> {
                    // The adapter position p goes along with the id, so the view model can report
                    // back which row was received through receivePosition.
                    mViewModel.receive(p, item.id)
                }
                R.id.tv_refuse -> {
                    val builder = RejectOrdersDialog.Builder<String>()
                    builder.title = context!!.resources.getString(R.string.reject)
                    // The reason picked in the dialog goes to reject together with p, the row's
                    // position.
                    builder.onSubmitListener = { _, reason ->
                        mViewModel.reject(p, item.id, reason)
                    }
                    // The dialog lists these three reasons in this order, ending with the
                    // other-reason entry.
                    val dataList = ArrayList<String>()
                    dataList.add(resources.getString(R.string.reason1))
                    dataList.add(resources.getString(R.string.reason2))
                    dataList.add(resources.getString(R.string.other_reason))

                    builder.data = dataList
                    // Each reason string becomes an unselected item that uses the string both as
                    // its displayed info and as its data.
                    builder.dataAdapter = {
                        RejectOrdersDialog.Item(
                            selected = false,
                            info = it,
                            data = it
                        )
                    }
                    rejectDialog = builder.build()
                    // The dialog is shown on the activity's fragment manager rather than this
                    // fragment's child manager.
                    rejectDialog?.show(
                        activity!!.supportFragmentManager,
                        "debug"
                    )
                }
                else -> {
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        //搜索框
        initSearch()
    }


    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh runs the refresh listener set in initRefresh, so the list reloads on every
        // resume, including the first one.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
    }

    fun initSearch() {
        requireView().findViewById<EditText>(R.id.et_search).hint =
            resources.getString(R.string.search_device_code)
        requireView().findViewById<EditText>(R.id.et_search)
            .addTextChangedListener(RepairReceiveSearchWatcher(this))
        requireView().findViewById<ImageView>(R.id.iv_clear)
            .setOnClickListener(ReceiveSearchClearListener(this))
        requireView().findViewById<ImageView>(R.id.iv_search_action)
            .setOnClickListener(RepairReceiveSearchClickListener(this))
    }

    override fun startObserve() {
        // The fragment's view is the lifecycle owner here, so these observers stay registered only
        // as long as this fragment's view lives.
        mViewModel.getOrders().observe(viewLifecycleOwner, RepairReceiveListObserver(this))
        mViewModel.receivePosition.observe(viewLifecycleOwner, RepairReceiveAdapterObserver(this))
        mViewModel.getErrorMessageLiveData().observe(viewLifecycleOwner, RepairReceiveErrorObserver(this))
        mViewModel.rejectPosition.observe(viewLifecycleOwner, RepairReceiveDismissObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, RepairReceiveHttpErrorObserver(this))
    }

    /**
     * 初始化 刷新
     */
    fun initRefresh() {
        // Load-more does not fire automatically on reaching the bottom of the list; the user has
        // to pull up explicitly.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableAutoLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnRefreshListener(RepairReceiveRefreshListener(this))
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnLoadMoreListener(RepairReceiveLoadMoreListener(this))
    }

    /**
     * Ends both the refresh and the load-more indicators, so a single call stops whichever of the
     * two is currently running.
     */
    fun finishRefreshing() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
    }

}
