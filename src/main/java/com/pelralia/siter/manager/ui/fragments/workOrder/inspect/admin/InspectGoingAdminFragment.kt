/*
 * Shows administrators the inspection orders that are in progress as a pull-to-refresh list, and
 * sends item actions to the view model or to the order detail screen. initView sets up the refresh
 * layout, the list adapter and the search bar, and startObserve connects view model streams to
 * observer objects. Each of those observers and listeners is built with this fragment, so it can
 * reach the public fields page, orderId and dialog, and the method finishLoading. Every onResume
 * triggers a refresh, so the list reloads whenever the fragment comes back to the front.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin

import android.content.Intent
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderInspectAdminAdapter
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.pelralia.siter.manager.widget.SendOrdersDialog
import kotlinx.android.synthetic.main.fragment_list.*
import app.workorder.inspect.admin.GoingCountObserver
import app.workorder.inspect.admin.GoingDismissObserver
import app.workorder.inspect.admin.GoingErrorObserver
import app.workorder.inspect.admin.GoingListObserver
import app.workorder.inspect.admin.GoingLoadMoreListener
import app.workorder.inspect.admin.GoingMessageObserver
import app.workorder.inspect.admin.GoingRefreshListener
import app.workorder.inspect.admin.GoingSearchClickListener
import app.workorder.inspect.admin.GoingSearchTextWatcher
import app.workorder.inspect.admin.GoingSendOrdersObserver
import app.workorder.inspect.admin.InspectGoingAdminSearchClear

/**
 * 巡检进行中管理员页面
 */
class InspectGoingAdminFragment : AbstractFragment<InspectGoingAdminViewModel>() {

    /**
     * Page counter for list loading; it starts at 1 and nothing in this file changes it.
     */
    var page = 1

    lateinit var adapter: OrderInspectAdminAdapter

    lateinit var mLoadViewModel: WorkOrderViewModel

    /**
     * Set only by a send-orders tap, so reading it before any tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderId: String

    /**
     * Starts as null and is never assigned in this file.
     */
    var dialog: SendOrdersDialog<SendOrdersPersonData>? = null

    override fun getLayoutResId(): Int = R.layout.fragment_list

    override fun initView() {

        // Scoped to the host activity, so every fragment in that activity gets the same
        // WorkOrderViewModel; activity!! throws if the fragment is detached.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)

        setupRefresh()

        // The list starts empty; this page passes 0 as the last argument, while the wait-audit
        // page passes 1.
        adapter = OrderInspectAdminAdapter(activity!!, arrayListOf(), 0)
        recycler.layoutManager = LinearLayoutManager(activity)
        adapter.actionListener = { view, _, inspectEntity ->
            when (view.id) {
                R.id.tv_send_orders -> {
                    // The id is stored before the engineers request starts, so it is already set
                    // when any observer of the engineers result runs.
                    this@InspectGoingAdminFragment.orderId = inspectEntity.id
                    mViewModel.loadEngineers(inspectEntity.id)
                }
                R.id.item_message -> {
                    val intent = Intent(this@InspectGoingAdminFragment.activity, InspectOrderDetailActivity::class.java)
                        .putExtra("id", inspectEntity.id )
                    startActivity(intent)
                }
                else -> { }
            }
        }

        // Every click reported through this listener deletes the item; its position goes with the
        // id so the view model can name the removed row.
        adapter.clickListener = { _, _, position, item, _ ->
            mViewModel.deleteOrder(item.id, position)
        }
        recycler.adapter = adapter

        setupSearch()
    }

    override fun initData() { }


    override fun startObserve() {
        // The fragment's view is the lifecycle owner, so these observers are removed when
        // this fragment's view is destroyed.
        mViewModel.inspectOrders.observe(viewLifecycleOwner, GoingListObserver(this))
        mViewModel.engineers.observe(viewLifecycleOwner, GoingSendOrdersObserver(this))
        mViewModel.orderSent.observe(viewLifecycleOwner, GoingDismissObserver(this))
        mViewModel.deletedPosition.observe(viewLifecycleOwner, GoingCountObserver(this))
        mViewModel.errorMessage.observe(viewLifecycleOwner, GoingMessageObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, GoingErrorObserver(this))
    }

    fun setupRefresh() {
        // With auto load-more off, the next page loads only on an explicit pull-up.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(GoingRefreshListener(this))
        smartRefreshLayout.setOnLoadMoreListener(GoingLoadMoreListener(this))
    }

    override fun onResume() {
        super.onResume()
        // This also runs after returning from the detail activity, so changes made there appear.
        smartRefreshLayout.autoRefresh()
    }

    override fun providerVMClass(): Class<InspectGoingAdminViewModel> = InspectGoingAdminViewModel::class.java

    fun setupSearch() {
        et_search.addTextChangedListener(GoingSearchTextWatcher(this))
        iv_clear.setOnClickListener(InspectGoingAdminSearchClear(this))
        iv_search_action.setOnClickListener(GoingSearchClickListener(this))
    }

    /**
     * Both indicators are stopped, so it does not matter whether a refresh or a load-more was
     * running.
     */
    fun finishLoading() {
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }
}
