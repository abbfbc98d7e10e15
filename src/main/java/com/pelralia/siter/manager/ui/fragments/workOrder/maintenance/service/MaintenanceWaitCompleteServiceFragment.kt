/*
 * Shows a list of maintenance work orders that are waiting for service completion. It offers
 * pull-to-refresh, manual load-more and a search box, and it shares a WorkOrderViewModel with its
 * host activity. Item taps are routed by view id to other screens, to a map chooser, or to a sign
 * step that first needs fine location permission. Refresh, load-more, search and LiveData events
 * are handed to separate listener and observer objects, each built with this fragment, so those
 * objects read and drive its public members. Every onResume starts an automatic refresh, so the
 * list reloads whenever the fragment comes back to the foreground.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderMaintenanceWaitCompleteServiceAdapter
import app.dialog.listener.MapChooseDialog
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import kotlinx.android.synthetic.main.fragment_list.*
import app.order.maintenance.service.LocationObserver
import app.order.maintenance.service.MaintenanceWaitCompleteServiceRefreshObserver
import app.order.maintenance.service.MaintenanceWaitCompleteServiceSearchClearListener
import app.order.maintenance.service.NetworkErrorObserver
import app.order.maintenance.service.ToastMessageObserver
import app.order.maintenance.service.WaitCompleteSearchClickListener
import app.order.maintenance.service.WaitCompleteSearchTextWatcher
import app.order.maintenance.service.WaitListObserver
import app.order.maintenance.service.WaitLoadMoreListener
import app.order.maintenance.service.WaitRefreshListener

class MaintenanceWaitCompleteServiceFragment : AbstractFragment<MaintenanceWaitCompleteServiceViewModel>() {
    lateinit var adapter: OrderMaintenanceWaitCompleteServiceAdapter

    /**
     * Set in initView from the activity's ViewModelProviders, so it is the same instance the
     * activity and its other fragments get. It is lateinit, so reading it before initView throws.
     */
    lateinit var mLoadViewModel : WorkOrderViewModel
    /**
     * Page counter that starts at 1. This class never changes it, so only the listener and
     * observer objects given this fragment can read or update it.
     */
    var page: Int = 1

    override fun getLayoutResId(): Int = R.layout.fragment_list

    override fun initView() {

        // activity!! throws if the fragment is not attached when initView runs.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)

        initRefresh()

        //adapter
        adapter = OrderMaintenanceWaitCompleteServiceAdapter(activity!!, arrayListOf())
        recycler.layoutManager = LinearLayoutManager(activity)
        // One callback serves every clickable view in an item, and the tapped view's id picks the
        // action. Ids not listed here do nothing.
        adapter.itemClickListener = { v, position, item ->
            when (v.id) {
                R.id.tv_maintenance -> {
                    startActivity(
                        Intent(
                            activity,
                            MaintenanceOrderActivity::class.java
                        ).putExtra("id", item.id)
                    )
                }
                R.id.tv_sign -> {
                    // If permission is denied, the request is made and signing is skipped. The
                    // user must tap sign again after granting, because onRequestPermissionsResult
                    // only shows a toast.
                    if (ContextCompat.checkSelfPermission(
                            activity!!,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            0
                        )
                    } else {
                        // The loading indicator is shown before the view model is asked to sign
                        // the item at this position.
                        showLoading()
                        mViewModel.select(item, position)
                    }
                }
                R.id.item_message -> {
                    startActivity(
                        Intent(activity, MaintenanceOrderDetailActivity::class.java)
                            .putExtra("id", item.id)
                    )
                }
                R.id.iv_navigation -> {
                    MapChooseDialog(activity!!, item.latitude, item.longitude, item.address).show()
                }
            }
        }
        recycler.adapter = adapter

        //search
        initSearch()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only request code 0, the one used for the sign permission, is handled. The toast reports
        // whether the first permission was granted and does not retry the sign action.
        if (requestCode == 0) {
            Toast.makeText(
                context,
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) getString(R.string.permission_success) else getString(
                    R.string.permission_fail
                ),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Calling autoRefresh fires the refresh listener set in initRefresh, so the list reloads
        // each time the fragment resumes.
        smartRefreshLayout.autoRefresh()
    }

    override fun providerVMClass(): Class<MaintenanceWaitCompleteServiceViewModel> =
        MaintenanceWaitCompleteServiceViewModel::class.java

    //搜索框初始化
    fun initSearch() {
        et_search.addTextChangedListener(WaitCompleteSearchTextWatcher(this))
        iv_clear.setOnClickListener(MaintenanceWaitCompleteServiceSearchClearListener(this))
        iv_search_action.setOnClickListener(WaitCompleteSearchClickListener(this))
    }

    //初始化刷新布局
    fun initRefresh() {
        // With auto load-more turned off, the next page loads only when the user pulls up, not
        // when the list scrolls to its end.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(WaitRefreshListener(this))
        smartRefreshLayout.setOnLoadMoreListener(WaitLoadMoreListener(this))
    }

    /**
     * Both refresh and load-more are finished, so whichever one is running stops and callers need
     * not know which one started.
     */
    fun finishRefreshAndLoad() {
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }

    override fun initData() {
    }

    override fun startObserve() {
        mViewModel.apply {
            // These observers use the fragment's view lifecycle as owner and are removed when the
            // view is destroyed. The location observer below uses the fragment and stops with the
            // fragment's lifecycle.
            orderList.observe(viewLifecycleOwner, WaitListObserver(this@MaintenanceWaitCompleteServiceFragment))
            signedInPage.observe(viewLifecycleOwner, MaintenanceWaitCompleteServiceRefreshObserver(this@MaintenanceWaitCompleteServiceFragment))
            // LocationObserver gets both the view model and the fragment, so it can act on either
            // when a location arrives.
            locationInfo.observe(
                this@MaintenanceWaitCompleteServiceFragment,
                LocationObserver(this, this@MaintenanceWaitCompleteServiceFragment)
            )
            errorMessage.observe(viewLifecycleOwner, ToastMessageObserver(this@MaintenanceWaitCompleteServiceFragment))
            mException.observe(viewLifecycleOwner, NetworkErrorObserver(this@MaintenanceWaitCompleteServiceFragment))
        }
    }
}
