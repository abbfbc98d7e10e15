/*
 * Lists inspection orders waiting for completion for service staff, with pull-to-refresh, manual
 * load-more and a search box, each wired through a listener or observer object that is handed this
 * fragment. initView needs the view to exist and sets up refresh handling, the adapter, click
 * routing and search. onResume then starts an automatic refresh each time the fragment becomes
 * active. Item clicks open the detail or inspect screen with the order id, show a map choice
 * dialog, or start sign-in, which needs fine location permission. startObserve connects the view
 * model's LiveData to those observers.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service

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
import com.pelralia.siter.manager.adapter.OrderInspectWaitCompleteServiceAdapter
import app.dialog.listener.MapChooseDialog
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.ui.workorder.inspect.listener.InspectWaitCompleteListObserver
import app.ui.workorder.inspect.listener.InspectWaitCompleteLoadMoreListener
import app.ui.workorder.inspect.listener.InspectWaitCompleteRefreshListener
import app.ui.workorder.inspect.listener.InspectWaitCompleteSearchClickListener
import app.ui.workorder.inspect.listener.InspectWaitCompleteSearchWatcher
import app.ui.workorder.inspect.listener.InspectWaitCompleteServiceRefreshObserver
import app.ui.workorder.inspect.listener.InspectWaitCompleteServiceSearchClear
import app.ui.workorder.inspect.listener.LocationObserver
import app.ui.workorder.inspect.listener.NetworkErrorObserver
import app.ui.workorder.inspect.listener.ToastMessageObserver

/**
 * @description 巡检待完成 服务人员 列表
 */
class InspectWaitCompleteServiceFragment : AbstractFragment<InspectWaitCompleteServiceViewModel>() {
    /**
     * Lateinit, created in initView with an empty list, so it must not be read before initView has
     * run.
     */
    lateinit var adapter: OrderInspectWaitCompleteServiceAdapter
    var page = 1
    lateinit var mLoadViewModel: WorkOrderViewModel
    override fun getLayoutResId(): Int {
        return R.layout.fragment_list
    }

    override fun initData() {

    }

    override fun initView() {
        // Scoped to the host activity, so this instance is shared with anything else in the same
        // activity that asks for WorkOrderViewModel.
        mLoadViewModel = activity!!.run {
            ViewModelProviders.of(this)[WorkOrderViewModel::class.java]
        }
        initRefresh()
        adapter =
            OrderInspectWaitCompleteServiceAdapter(
                activity!!,
                mutableListOf()
            )
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager =
            LinearLayoutManager(activity)
        // The label lets the sign-in branch leave only this click handler early with
        // return@itemClickListener.
        adapter.itemClickListener = itemClickListener@{ v, position, item ->
            when (v.id) {
                R.id.item_message -> {
                    val intent =
                        Intent(activity, InspectOrderDetailActivity::class.java)
                    intent.putExtra("id", item.id)
                    startActivity(intent)
                }
                R.id.tv_inspect -> {
                    val intent =
                        Intent(activity, InspectOrderActivity::class.java)
                    intent.putExtra("id", item.id)
                    startActivity(intent)
                }
                R.id.tv_sign -> {
                    // If fine location is denied, sign-in does not start: permission is requested
                    // with code 0 and the user must tap sign-in again, because
                    // onRequestPermissionsResult only shows a toast.
                    if (ContextCompat.checkSelfPermission(
                            activity!!,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        == PackageManager.PERMISSION_DENIED
                    ) {
                        requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            0
                        )
                        return@itemClickListener
                    }
                    // The loading indicator is shown before the view model is asked to sign in the
                    // tapped order at its adapter position.
                    showLoading()
                    mViewModel.selectOrder(item, position)
                }
                R.id.iv_navigation -> {
                    // Passes the item's latitude, longitude and address to the map chooser dialog.
                    MapChooseDialog(activity!!,item.latitude, item.longitude,item.address).show()
                }
            }
        }
        // The adapter is attached only after its click listener is set, so clicks are handled from
        // the first bind.
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        initSearch()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Code 0 is the request code used by the sign-in click above.
            0 -> {
                // an empty result means the request was cancelled
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                        context,
                        getString(R.string.permission_success),
                        Toast.LENGTH_LONG
                    )
                        .show()
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.permission_fail),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the detail or inspect screen starts a fresh
        // load through the refresh listener.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
    }

    private fun initSearch() {
        requireView().findViewById<EditText>(R.id.et_search)
            .addTextChangedListener(InspectWaitCompleteSearchWatcher(this))
        requireView().findViewById<ImageView>(R.id.iv_clear)
            .setOnClickListener(InspectWaitCompleteServiceSearchClear(this))
        requireView().findViewById<ImageView>(R.id.iv_search_action)
            .setOnClickListener(InspectWaitCompleteSearchClickListener(this))
    }

    override fun providerVMClass(): Class<InspectWaitCompleteServiceViewModel> =
        InspectWaitCompleteServiceViewModel::class.java


    /**
     * @description 刷新
     */
    private fun initRefresh() {
        // With automatic load-more off, the next page loads only when the user pulls up at the
        // bottom.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setEnableAutoLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnRefreshListener(InspectWaitCompleteRefreshListener(this))
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnLoadMoreListener(InspectWaitCompleteLoadMoreListener(this))
    }

    /**
     * Ends both the load-more and the refresh animation, whichever gesture started the request.
     */
    fun finishRefreshing() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
    }

    override fun startObserve() {
        mViewModel.run {
            // Most observers use the fragment's view as owner and are removed with the view. The
            // location observer uses this fragment instead.
            orderList.observe(viewLifecycleOwner, InspectWaitCompleteListObserver(this@InspectWaitCompleteServiceFragment))
            signInPosition.observe(viewLifecycleOwner, InspectWaitCompleteServiceRefreshObserver(this@InspectWaitCompleteServiceFragment))
            // Inside run, this is the view model, so LocationObserver receives both the view model
            // and this fragment.
            locationData.observe(this@InspectWaitCompleteServiceFragment, LocationObserver(this,this@InspectWaitCompleteServiceFragment))
            errorMessage.observe(viewLifecycleOwner, ToastMessageObserver(this@InspectWaitCompleteServiceFragment))
            mException.observe(viewLifecycleOwner, NetworkErrorObserver(this@InspectWaitCompleteServiceFragment))
        }
    }
}
