/*
 * Shows pending-completion install service orders in a pull-to-refresh list and sends each tapped
 * control in a row to its own action. Those actions are a confirmation dialog, an add-gateway
 * screen, an add-device screen, a detail screen, a map chooser, or a location-permission check
 * before asking the view model to select the order. initView must run after the layout exists,
 * because it wires refresh, adapter and search through synthetic view references. Every resume
 * starts an automatic refresh. The listeners and observers are built with this fragment, so they
 * can reach its public page, keyword, adapter and finishRefresh members.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.IosDialog
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderInstallWaitCompleteServiceAdapter
import app.dialog.listener.MapChooseDialog
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailServiceActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import kotlinx.android.synthetic.main.fragment_list.*
import app.workorder.install.service.InstallWaitCompleteCountObserver
import app.workorder.install.service.InstallWaitCompleteErrorObserver
import app.workorder.install.service.InstallWaitCompleteListObserver
import app.workorder.install.service.InstallWaitCompleteLoadMoreListener
import app.workorder.install.service.InstallWaitCompleteRefreshListener
import app.workorder.install.service.InstallWaitCompleteServiceDataClick
import app.workorder.install.service.InstallWaitCompleteServiceRefreshObserver
import app.workorder.install.service.InstallWaitCompleteServiceSearchClear
import app.workorder.install.service.InstallWaitCompleteStateObserver
import app.workorder.install.service.InstallWaitCompleteToastObserver
import app.workorder.install.service.NoOpClickListener
import app.workorder.install.service.WaitCompleteSearchClickListener
import app.workorder.install.service.WaitCompleteSearchWatcher

/**
 * 待完成安装服务单
 */
class InstallWaitCompleteServiceFragment : AbstractFragment<InstallWaitCompleteServiceViewModel>() {

    /**
     * Comes from the host activity's ViewModelProvider, so fragments in the same activity share
     * one instance.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel

    lateinit var adapter: OrderInstallWaitCompleteServiceAdapter

    /**
     * Starts at 1; this file never changes it, but the helpers holding this fragment can.
     */
    var page = 1

    /**
     * Empty by default, so nothing is filtered until search text is entered.
     */
    var keyword = ""

    override fun getLayoutResId() = R.layout.fragment_list

    override fun initView() {
        // The !! throws if the fragment is detached, so initView must only run while attached.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)

        setupRefresh()

        adapter = OrderInstallWaitCompleteServiceAdapter(activity!!, arrayListOf())
        // The lambda receives the tapped view, its row position and row data, and branches on the
        // view id; any other id does nothing.
        adapter.onItemClickListener = { v, position, data ->
            when (v.id) {
                R.id.tv_apply_complete -> {
                    // Nothing completes until the user confirms; the positive button gets the
                    // fragment, view, data and position, and cancel gets a shared listener
                    // instance.
                    IosDialog(context)
                        .build()
                        .setTitle(resources.getString(R.string.notice1))
                        .setMessage(resources.getString(R.string.confirm_to_complete))
                        .setPosButton(resources.getString(R.string.sure),
                            InstallWaitCompleteServiceDataClick(this, v, data, position))
                        .setNegButton(resources.getString(R.string.cancel),
                            NoOpClickListener.INSTANCE)
                        .show()
                }
                R.id.tv_add_gateway -> {
                    // The add-gateway, add-device and detail branches all pass the same three
                    // extras: id, projectId and projectName.
                    val intent = Intent(activity, InstallAddGatewayActivity::class.java)
                    intent.putExtra("id", data.id)
                    intent.putExtra("projectId", data.projectId)
                    intent.putExtra("projectName", data.projectName)
                    startActivity(intent)
                }
                R.id.tv_add_item -> {
                    val intent = Intent(activity, InstallAddDeviceActivity::class.java)
                    intent.putExtra("id", data.id)
                    intent.putExtra("projectId", data.projectId)
                    intent.putExtra("projectName", data.projectName)
                    startActivity(intent)
                }
                R.id.tv_sign -> {
                    // Without fine-location permission, this branch only requests it with code 0
                    // and returns. The user must tap again after granting, since nothing re-runs
                    // selectOrder.
                    if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
                    } else {
                        // The loading indicator is shown before selectOrder is called; this file
                        // never hides it.
                        showLoading()
                        mViewModel.selectOrder(data, position)
                    }
                }
                R.id.iv_navigation -> {
                    MapChooseDialog(activity!!, data.latitude, data.longitude, data.address).show()
                }
                R.id.item_message -> {
                    val intent = Intent(activity, InstallOrderDetailServiceActivity::class.java)
                    intent.putExtra("id", data.id)
                    intent.putExtra("projectId", data.projectId)
                    intent.putExtra("projectName", data.projectName)
                    // Only the detail branch adds the order state, fixed at PendingComplete's
                    // value.
                    intent.putExtra("orderState", OrderState.PendingComplete.value)
                    startActivity(intent)
                }
            }
        }
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter

        setupSearch()
    }

    private fun setupSearch() {
        et_search.addTextChangedListener(WaitCompleteSearchWatcher(this))
        iv_clear.setOnClickListener(InstallWaitCompleteServiceSearchClear(this))
        iv_search_action.setOnClickListener(WaitCompleteSearchClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first display and returns from the screens opened
        // above, so the list reloads each time.
        smartRefreshLayout.autoRefresh()
    }

    override fun providerVMClass(): Class<InstallWaitCompleteServiceViewModel>? = InstallWaitCompleteServiceViewModel::class.java

    private fun setupRefresh() {
        // Load-more starts only from the user's pull-up gesture, not from scrolling to the end.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(InstallWaitCompleteRefreshListener(this))
        smartRefreshLayout.setOnLoadMoreListener(InstallWaitCompleteLoadMoreListener(this))
    }

    /**
     * Ends both animations, so one call works whichever gesture started the load.
     */
    fun finishRefresh() {
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }

    override fun initData() {
    }

    override fun startObserve() {
        // All but the location stream are tied to the view lifecycle, so they stop when the view
        // is destroyed.
        mViewModel.orderList.observe(viewLifecycleOwner, InstallWaitCompleteListObserver(this))
        mViewModel.completedPosition.observe(viewLifecycleOwner, InstallWaitCompleteCountObserver(this))
        mViewModel.position.observe(viewLifecycleOwner, InstallWaitCompleteServiceRefreshObserver(this))
        // This one is observed with the fragment as owner, while the other streams here are tied to
        // the lifecycle of the fragment's view.
        mViewModel.location.observe(this, InstallWaitCompleteStateObserver(mViewModel, this))
        mViewModel.message.observe(viewLifecycleOwner, InstallWaitCompleteToastObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, InstallWaitCompleteErrorObserver(this))
    }

    /**
     * Only code 0, the one used when signing in, is handled; a cancelled request gives empty
     * grantResults and counts as failure.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 0) {
            Toast.makeText(context, if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) getString(R.string.permission_success) else getString(R.string.permission_fail), Toast.LENGTH_LONG).show()
        }
    }
}
