/*
 * Shows repair orders that are waiting for evaluation in a pull-to-refresh list and lets the user
 * search them. Paging, search and result handling are passed to listener and observer classes that
 * each receive this fragment. Every time the fragment resumes it starts a refresh, so the list
 * reloads after the user comes back from the detail or evaluation screen. The view model's orders,
 * message and mException values feed observers that last only as long as the fragment's view.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin

import android.content.Intent
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderRepairAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderEvaluateActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import kotlinx.android.synthetic.main.fragment_recycleview.*
import app.order.repair.admin.EvaluateErrorObserver
import app.order.repair.admin.EvaluateListObserver
import app.order.repair.admin.EvaluateLoadMoreListener
import app.order.repair.admin.EvaluateMessageObserver
import app.order.repair.admin.EvaluateRefreshListener
import app.order.repair.admin.EvaluateSearchClickListener
import app.order.repair.admin.EvaluateSearchWatcher
import app.order.repair.admin.RepairWaitEvaluateAdminSearchClearListener

class RepairWaitEvaluateAdminFragment : AbstractFragment<RepairWaitEvaluateAdminViewModel>() {

    /**
     * Starts at 1, and nothing in this class ever changes it.
     */
    var pageNum = 1

    lateinit var adapter: OrderRepairAdminAdapter

    lateinit var mLoadViewModel: WorkOrderViewModel

    override fun getLayoutResId(): Int {
        return R.layout.fragment_recycleview
    }

    override fun providerVMClass(): Class<RepairWaitEvaluateAdminViewModel>? {
        return RepairWaitEvaluateAdminViewModel::class.java
    }

    override fun initView() {
        // This model comes from the activity's scope, so every fragment in that activity gets the
        // same WorkOrderViewModel instance. The call to activity!! throws if the fragment is not
        // attached.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        initRefreshLayout()
        val list = arrayListOf<OrderInfoRepairData>()
        // The adapter starts with an empty list, and rows appear only after the orders observer
        // delivers data.
        adapter = OrderRepairAdminAdapter(
            activity!!, list,
            4
        )
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // The handler checks which view was tapped. The row body opens the detail screen and the
        // evaluate button opens the evaluation screen, each with the order's id under the key
        // "id". Taps on any other view do nothing.
        adapter.clickListener = { view, position, itemData ->
            when (view.id) {
                R.id.item_message -> {
                    startActivity(Intent(activity, RepairOrderDetailActivity::class.java).apply {
                        putExtra("id", itemData.id)
                    })
                }
                R.id.tv_evaluate -> {
                    startActivity(
                        Intent(
                            activity,
                            RepairOrderEvaluateActivity::class.java
                        ).apply {
                            putExtra("id", itemData.id)
                        })
                }
            }
        }
        recyclerView.adapter = adapter
        initSearchView()
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh starts the refresh animation and calls the refresh listener, so loading also
        // happens here on resume.
        smartRefreshLayout.autoRefresh()
    }

    private fun initSearchView() {
        et_search.hint = resources.getString(R.string.search_device_code)

        et_search.addTextChangedListener(EvaluateSearchWatcher(this@RepairWaitEvaluateAdminFragment))

        iv_clear.setOnClickListener(RepairWaitEvaluateAdminSearchClearListener(this@RepairWaitEvaluateAdminFragment))

        iv_search_action.setOnClickListener(EvaluateSearchClickListener(this@RepairWaitEvaluateAdminFragment))
    }

    override fun initData() {

    }

    private fun initRefreshLayout() {
        // Load-more begins switched off, so the listener added below cannot fire until something
        // turns it on.
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(EvaluateRefreshListener(this))
        smartRefreshLayout.setOnLoadMoreListener(
            EvaluateLoadMoreListener(this))
    }

    /**
     * Stops the refresh and load-more indicators in one call, so the caller does not need to know
     * which one was running.
     */
    fun finishRefreshAndLoadMore() {
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    override fun startObserve() {
        mViewModel.apply {
            // These observers use the fragment's view as lifecycle owner, so they are removed when
            // the view is destroyed.
            orders.observe(viewLifecycleOwner,
                EvaluateListObserver(this@RepairWaitEvaluateAdminFragment)
            )
            // Error text returned by the server and exceptions that were thrown each go to their
            // own observer.
            message.observe(viewLifecycleOwner,
                EvaluateMessageObserver(this@RepairWaitEvaluateAdminFragment)
            )
            mException.observe(viewLifecycleOwner,
                EvaluateErrorObserver(this@RepairWaitEvaluateAdminFragment)
            )
        }
    }

}
