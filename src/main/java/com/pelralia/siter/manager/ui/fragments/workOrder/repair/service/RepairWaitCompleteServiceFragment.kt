/*
 * Shows a refreshable, pageable list of repair work orders waiting for completion, with a search
 * box, and routes taps on each row's controls to map navigation, order details, sign-in, repair or
 * device change. initView wires the refresh layout, the adapter with its click handling and the
 * search box once the view exists. startObserve then subscribes listener objects to the view
 * model's LiveData, so list results, sign-in outcomes, location data, messages and errors come
 * back to this fragment. Each onResume asks the refresh layout to refresh automatically, and
 * sign-in only proceeds once fine location permission is granted.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.service

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderRepairWaitCompleteServiceAdapter
import app.dialog.listener.MapChooseDialog
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.workorder.repair.listeners.MessageToastObserver
import app.workorder.repair.listeners.NetworkErrorObserver
import app.workorder.repair.listeners.RepairLocationObserver
import app.workorder.repair.listeners.RepairWaitCompleteListObserver
import app.workorder.repair.listeners.RepairWaitCompleteLoadMoreListener
import app.workorder.repair.listeners.RepairWaitCompleteRefreshListener
import app.workorder.repair.listeners.RepairWaitCompleteSearchClickListener
import app.workorder.repair.listeners.RepairWaitCompleteSearchWatcher
import app.workorder.repair.listeners.WaitCompleteRefreshListener
import app.workorder.repair.listeners.WaitCompleteSearchClearListener

class RepairWaitCompleteServiceFragment : AbstractFragment<RepairWaitCompleteServiceViewModel>() {

    /**
     * Obtained with the activity as scope, so every fragment in the same activity gets the same
     * instance.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel
    lateinit var adapter: OrderRepairWaitCompleteServiceAdapter
    /**
     * Starts at 1; it is public, so code outside this class can read and change it.
     */
    var page = 1

    override fun providerVMClass() = RepairWaitCompleteServiceViewModel::class.java

    override fun getLayoutResId() = R.layout.fragment_recycleview

    override fun initView() {
        // activity!! throws if the fragment is not attached, which is why this runs from initView.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        initRefresh()
        // Starts empty; rows arrive later through the orderList observer.
        adapter = OrderRepairWaitCompleteServiceAdapter(activity!!, ArrayList<OrderInfoRepairData>())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        // The label lets the sign-in branch return early without leaving the whole click handling.
        adapter.onItemClickListener = onItemClickListener@{ view, position, data ->
            val item = data!!
            when (view.id) {
                R.id.iv_navigation -> {
                    MapChooseDialog(activity!!, item.latitude, item.longitude, item.address).show()
                }
                R.id.item_message -> {
                    val intent = Intent(activity, RepairOrderDetailActivity::class.java)
                    intent.putExtra("id", item.id)
                    startActivity(intent)
                }
                R.id.tv_sign -> {
                    // If fine location is denied, the permission is requested with request code 0
                    // and this tap is dropped, so the user has to tap sign-in again after granting
                    // it.
                    if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0) //动态申请定位权限
                        return@onItemClickListener
                    }
                    // The loading indicator is shown before the view model works on the chosen
                    // item and its adapter position.
                    showLoading()
                    mViewModel.select(item, position)
                }
                // Repair and change open the same screen with the same extras; only type differs,
                // 1 here and 0 for change.
                R.id.tv_repair -> {
                    val intent = Intent(activity, RepairOrderActivity::class.java)
                    intent.putExtra("code", item.deviceCode)
                    intent.putExtra("deviceId", item.deviceId)
                    intent.putExtra("id", item.id)
                    intent.putExtra("type", 1)
                    startActivity(intent)
                }
                R.id.tv_change -> {
                    val intent = Intent(activity, RepairOrderActivity::class.java)
                    intent.putExtra("code", item.deviceCode)
                    intent.putExtra("deviceId", item.deviceId)
                    intent.putExtra("id", item.id)
                    intent.putExtra("type", 0)
                    startActivity(intent)
                }
            }
        }
        // The adapter is attached only after its click listener is set.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        initSearch()
    }

    override fun initData() {
    }

    override fun startObserve() {
        // These observers follow the lifecycle of the fragment's view and are removed with it.
        // locationData follows this fragment's lifecycle instead.
        mViewModel.orderList.observe(viewLifecycleOwner, RepairWaitCompleteListObserver(this))
        mViewModel.signInPosition.observe(viewLifecycleOwner, WaitCompleteRefreshListener(this))
        mViewModel.locationData.observe(this, RepairLocationObserver(mViewModel, this))
        mViewModel.message.observe(viewLifecycleOwner, MessageToastObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, NetworkErrorObserver(this))
    }

    /**
     * Request code 0 matches the location request made when sign-in is tapped; other codes are
     * ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 0) {
            // An empty result means the request was cancelled
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, getString(R.string.permission_success), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(context, getString(R.string.permission_fail), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the list reloads each time the screen
        // comes back into view.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.autoRefresh()
    }

    private fun initRefresh() {
        // With auto load-more off, the next page loads only on the user's pull-up, not as soon as
        // the list reaches its end.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setEnableAutoLoadMore(false)
        // The refresh and load-more listeners both receive the fragment itself.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setOnRefreshListener(RepairWaitCompleteRefreshListener(this))
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setOnLoadMoreListener(RepairWaitCompleteLoadMoreListener(this))
    }

    /**
     * Ends both the load-more and the refresh state, so a caller need not track which of the two
     * was running.
     */
    fun finishRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.finishRefresh()
    }

    private fun initSearch(){
        // The hint says the search matches device codes.
        requireView().findViewById<EditText>(R.id.et_search)!!.hint = resources.getString(R.string.search_device_code)
        // The watcher, clear button and search action each receive this fragment, so search state
        // is handled through it.
        requireView().findViewById<EditText>(R.id.et_search).addTextChangedListener(RepairWaitCompleteSearchWatcher(this))
        requireView().findViewById<ImageView>(R.id.iv_clear).setOnClickListener(WaitCompleteSearchClearListener(this))
        requireView().findViewById<ImageView>(R.id.iv_search_action).setOnClickListener(RepairWaitCompleteSearchClickListener(this))
    }
}
