/*
 * Shows the admin's list of maintenance orders in a pull-to-refresh RecyclerView and handles taps
 * on its rows. One tap opens the order detail screen, another stores the order id and asks the
 * view model for engineers, and the swipe delete passes the id and row position on. Refresh,
 * load-more and search events go to separate listener objects built with this fragment, and
 * view-model results come back through observer objects that are also given this fragment. Every
 * setup step finds widgets with view!!, so it needs the fragment's view to exist, and onResume
 * refreshes the list each time the screen returns.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import app.order.maintenance.admin.AdapterUpdateObserver
import app.order.maintenance.admin.DialogDismissObserver
import app.order.maintenance.admin.GoingErrorObserver
import app.order.maintenance.admin.GoingLoadMoreListener
import app.order.maintenance.admin.GoingOrdersObserver
import app.order.maintenance.admin.GoingRefreshListener
import app.order.maintenance.admin.GoingSearchClickListener
import app.order.maintenance.admin.GoingSearchWatcher
import app.order.maintenance.admin.GoingToastObserver
import app.order.maintenance.admin.MaintenanceGoingAdminSearchClearListener
import app.order.maintenance.admin.SendOrdersObserver
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderMaintenanceAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.pelralia.siter.manager.widget.SendOrdersDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MaintenanceGoingAdminFragment : AbstractFragment<MaintenanceGoingAdminViewModel>() {

    /**
     * Page counter, public and mutable, starting at 1.
     */
    var pageNo = 1
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance that every fragment
     * of that activity gets for WorkOrderViewModel.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel
    /**
     * Set only in the send-orders tap branch, so reading it before that first tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderId: String
    lateinit var adapter: OrderMaintenanceAdminAdapter
    var dialog: SendOrdersDialog<SendOrdersPersonData>? = null

    override fun providerVMClass() = MaintenanceGoingAdminViewModel::class.java

    override fun getLayoutResId() = R.layout.fragment_list

    override fun initData() {

    }

    override fun initView() {
        // activity!! throws if the fragment is not attached when initView runs.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        initRefreshLayout()

        val list = mutableListOf<OrderInfoMaintenanceData>()
        // Starts with an empty list, and 0 is passed as it stands; the wait-audit screen passes 1
        // to the same adapter.
        adapter = OrderMaintenanceAdminAdapter(activity!!, list, 0)
        view!!.findViewById<RecyclerView>(ViewIds.recycler).layoutManager = LinearLayoutManager(activity)
        adapter.childClickListener = { v, _, item ->
            when (v.id) {
                R.id.item_message -> {
                    //详情
                    val intent = Intent(activity, MaintenanceOrderDetailActivity::class.java)
                    intent.putExtra("id", item.id)
                    startActivity(intent)
                }
                R.id.tv_send_orders -> {
                    //派单
                    orderId = item.id
                    mViewModel.getEngineerList(item.id)
                }
            }
        }
        // The swipe menu's delete asks for deletion. The row position goes along with the id.
        adapter.itemClickListener = { _, _, position, item, _ ->
            mViewModel.Delete(item.id, position)
        }
        view!!.findViewById<RecyclerView>(ViewIds.recycler).adapter = adapter
        initSearchListeners()
    }

    /**
     * These observers use the fragment's view as lifecycle owner, so they are removed when the view
     * is destroyed.
     */
    override fun startObserve() {
        mViewModel.orderInfos.observe(viewLifecycleOwner, GoingOrdersObserver(this))
        mViewModel.engineers.observe(viewLifecycleOwner, SendOrdersObserver(this))
        mViewModel.sendSuccess.observe(viewLifecycleOwner, DialogDismissObserver(this))
        mViewModel.deletedPosition.observe(viewLifecycleOwner, AdapterUpdateObserver(this))
        mViewModel.errorMessage.observe(viewLifecycleOwner, GoingToastObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, GoingErrorObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh fires the refresh listener set in initRefreshLayout, so the list reloads on
        // every resume, for example after returning from the detail screen.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }

    fun initSearchListeners() {
        view!!.findViewById<EditText>(ViewIds.et_search).addTextChangedListener(GoingSearchWatcher(this))
        view!!.findViewById<ImageView>(ViewIds.iv_clear).setOnClickListener(MaintenanceGoingAdminSearchClearListener(this))
        view!!.findViewById<ImageView>(ViewIds.iv_search_action).setOnClickListener(GoingSearchClickListener(this))
    }

    fun initRefreshLayout() {
        // With auto load-more off, the next page is requested only when the user pulls up at the
        // end of the list.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableAutoLoadMore(false)
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setOnRefreshListener(GoingRefreshListener(this))
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setOnLoadMoreListener(GoingLoadMoreListener(this))
    }

    /**
     * Ends both indicators, so the same call works whichever of refresh or load-more started the
     * request.
     */
    fun finishLoading() {
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishRefresh()
    }

    companion object {
        /**
         * Member extension of the companion that exposes mViewModel as fragment.viewModel; callers
         * need the companion in scope as receiver to use it.
         */
        val MaintenanceGoingAdminFragment.viewModel get() = mViewModel
    }
}
