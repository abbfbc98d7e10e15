/*
 * Shows a paged list of completed repair work orders, with pull-to-refresh, pull-up load-more, a
 * search box, and a detail screen opened when an item is tapped. initView gets the activity-scoped
 * WorkOrderViewModel and sets up the refresh layout, the adapter and the search handlers.
 * startObserve links this fragment's own view model LiveData to observer objects that are each
 * given this fragment. onResume starts an automatic refresh, so the list reloads every time the
 * screen comes back to the foreground.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin

import android.content.Intent
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderRepairAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import kotlinx.android.synthetic.main.fragment_recycleview.*
import app.order.repair.admin.CompleteErrorObserver
import app.order.repair.admin.CompleteListObserver
import app.order.repair.admin.CompleteLoadMoreListener
import app.order.repair.admin.CompleteRefreshListener
import app.order.repair.admin.CompleteSearchClickListener
import app.order.repair.admin.CompleteSearchWatcher
import app.order.repair.admin.CompleteToastObserver
import app.order.repair.admin.RepairCompleteAdminSearchClearListener

class RepairCompleteAdminFragment : AbstractFragment<RepairCompleteAdminViewModel>() {
    /**
     * Scoped to the activity, so it is the same instance any other fragment of that activity gets
     * for WorkOrderViewModel.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel

    lateinit var adapter: OrderRepairAdminAdapter
    /**
     * Starts at 1 to match getList, where page 1 replaces the list and higher pages append to it.
     */
    var page = 1

    override fun getLayoutResId(): Int = R.layout.fragment_recycleview

    override fun initData() {

    }

    override fun initView() {
        // activity!! throws if the fragment is not attached, so initView must only run while it is
        // attached.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        initRefresh()
        // The adapter starts empty; rows only appear once CompleteListObserver receives data from
        // the view model.
        val list = mutableListOf<OrderInfoRepairData>()
        adapter = OrderRepairAdminAdapter(activity!!, list, 5)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // Passes the tapped item's id under the "id" extra, which RepairOrderDetailActivity
        // receives in its intent.
        adapter.clickListener = { _, _, item ->
            val intent = Intent(activity, RepairOrderDetailActivity::class.java)
            intent.putExtra("id", item.id)
            startActivity(intent)
        }
        recyclerView.adapter = adapter

        initSearch()
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first display and on every later resume, and goes through the refresh
        // listener set in initRefresh.
        smartRefreshLayout.autoRefresh()
    }

    override fun providerVMClass(): Class<RepairCompleteAdminViewModel>? = RepairCompleteAdminViewModel::class.java

    /**
     * 上拉下拉加载处理
     */
    private fun initRefresh() {
        // With auto load-more off, the next page loads only when the user pulls up, not when the
        // list is scrolled to its end.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(CompleteRefreshListener(this))
        smartRefreshLayout.setOnLoadMoreListener(CompleteLoadMoreListener(this))
    }


    /**
     * 搜索
     */
    private fun initSearch() {
        et_search.hint = resources.getString(R.string.search_device_code)

        et_search.addTextChangedListener(CompleteSearchWatcher(this))
        //清空输入框内容
        iv_clear.setOnClickListener(RepairCompleteAdminSearchClearListener(this))

        //搜索按钮
        iv_search_action.setOnClickListener(CompleteSearchClickListener(this))
    }

    /**
     * 结束刷新与加载
     */
    fun finishRefreshAndLoadMore() {
        // Ends both states, so whichever of refresh or load-more is in progress stops its
        // indicator.
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }

    override fun startObserve() {
        // The fragment's view is the lifecycle owner, so these observers are removed when this
        // fragment's view is destroyed.
        mViewModel.orderList.observe(viewLifecycleOwner,
            CompleteListObserver(this)
        )
        // Errors in each of the three streams are handled by separate observer objects, all bound
        // to the view's lifecycle.
        mViewModel.toastMessage.observe(viewLifecycleOwner,
            CompleteToastObserver(this)
        )
        mViewModel.mException.observe(viewLifecycleOwner,
            CompleteErrorObserver(this)
        )
    }
}
