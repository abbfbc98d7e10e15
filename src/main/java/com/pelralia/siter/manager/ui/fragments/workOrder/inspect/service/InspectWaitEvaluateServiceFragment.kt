/*
 * Shows the service-side list of inspection orders waiting for evaluation, backed by
 * InspectWaitEvaluateServiceViewModel. initView wires the pull-to-refresh layout, the recycler and
 * the search views, and hands this fragment to each of their listener objects. onResume triggers
 * an automatic refresh every time the fragment comes back to the foreground. startObserve observes
 * the view model's orderList, messageLiveData and mException. finishRefreshAndLoadMore is public,
 * so code outside the class can stop both loading indicators.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service

import android.content.Intent
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderInspectServiceAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import kotlinx.android.synthetic.main.fragment_list.*
import app.ui.workorder.inspect.listener.InspectEvaluateErrorObserver
import app.ui.workorder.inspect.listener.InspectEvaluateListObserver
import app.ui.workorder.inspect.listener.InspectEvaluateLoadMoreListener
import app.ui.workorder.inspect.listener.InspectEvaluateMessageObserver
import app.ui.workorder.inspect.listener.InspectEvaluateRefreshListener
import app.ui.workorder.inspect.listener.InspectEvaluateSearchClickListener
import app.ui.workorder.inspect.listener.InspectEvaluateSearchWatcher
import app.ui.workorder.inspect.listener.InspectWaitEvaluateServiceSearchClear

/**
 * 服务人员端，待评价
 */
class InspectWaitEvaluateServiceFragment : AbstractFragment<InspectWaitEvaluateServiceViewModel>() {
    /**
     * Created in initView with an empty list; because it is lateinit, reading it before initView
     * throws.
     */
    lateinit var adapter: OrderInspectServiceAdapter
    /**
     * Public and mutable page counter that starts at 1, the value the view model treats as the
     * first page; nothing in this class changes it.
     */
    var pageNum = 1
    /**
     * Obtained from the hosting activity's ViewModelProvider, so any fragment of the same activity
     * that asks for this class gets the same instance.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel

    override fun getLayoutResId() = R.layout.fragment_list

    override fun initData() {

    }

    override fun initView() {
        // Throws if the fragment is not attached to an activity.
        val act = activity!!
        mLoadViewModel = ViewModelProviders.of(act).get(WorkOrderViewModel::class.java)
        initRefreshLayout()
        adapter = OrderInspectServiceAdapter(act, mutableListOf(), type = 2)
        recycler.layoutManager = LinearLayoutManager(activity)
        // Tapping a row opens the detail screen for that order and passes its id under the "id"
        // key.
        adapter.itemClickListener = { _, _, model ->
            Intent(activity, InspectOrderDetailActivity::class.java).run {
                putExtra("id", model.id)
                startActivity(this)
            }
        }
        recycler.adapter = adapter
        initSearchViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so returning from the detail screen refreshes
        // the list again.
        smartRefreshLayout.autoRefresh()
    }

    fun initSearchViews() {
        et_search.addTextChangedListener(InspectEvaluateSearchWatcher(this))
        iv_clear.setOnClickListener(InspectWaitEvaluateServiceSearchClear(this))
        iv_search_action.setOnClickListener(InspectEvaluateSearchClickListener(this))
    }

    override fun providerVMClass() = InspectWaitEvaluateServiceViewModel::class.java

    fun initRefreshLayout() {
        // Load-more starts only on an explicit pull, not automatically when the list is scrolled
        // to its end.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(InspectEvaluateRefreshListener(this))
        smartRefreshLayout.setOnLoadMoreListener(InspectEvaluateLoadMoreListener(this))
    }

    /**
     * Ends both the load-more and the refresh animation, so one call works whichever kind of
     * request just finished.
     */
    fun finishRefreshAndLoadMore() {
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }

    override fun startObserve() {
        // The fragment's view is the lifecycle owner, so these observers stay active only for
        // the lifetime of this fragment's view.
        mViewModel.orderList.observe(viewLifecycleOwner, InspectEvaluateListObserver(this))
        mViewModel.messageLiveData.observe(viewLifecycleOwner, InspectEvaluateMessageObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, InspectEvaluateErrorObserver(this))
    }
}
