/*
 * Shows a paged, searchable list of inspection orders in a RecyclerView, and tapping a row opens
 * that order's detail screen. The swipe layout and the search widgets hand their events to
 * listener classes that get a reference to this fragment. The view model's list, errorMessage and
 * mException are watched by observer classes built the same way. A refresh starts each time the
 * fragment resumes. finishRefreshAndLoad is public so that code outside the fragment can stop the
 * loading indicators.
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
import app.ui.workorder.inspect.listener.InspectCompleteErrorObserver
import app.ui.workorder.inspect.listener.InspectCompleteListObserver
import app.ui.workorder.inspect.listener.InspectCompleteLoadMoreListener
import app.ui.workorder.inspect.listener.InspectCompleteMessageObserver
import app.ui.workorder.inspect.listener.InspectCompleteRefreshListener
import app.ui.workorder.inspect.listener.InspectCompleteSearchClickListener
import app.ui.workorder.inspect.listener.InspectCompleteSearchWatcher
import app.ui.workorder.inspect.listener.InspectCompleteServiceSearchClear
import kotlinx.android.synthetic.main.fragment_list.*

class InspectCompleteServiceFragment : AbstractFragment<InspectCompleteServiceViewModel>() {

    lateinit var adapter: OrderInspectServiceAdapter
    lateinit var mLoadViewModel: WorkOrderViewModel
    // Starts at 1, and nothing in this class changes it.
    var pageNum = 1

    override fun providerVMClass() = InspectCompleteServiceViewModel::class.java

    override fun getLayoutResId() = R.layout.fragment_list

    override fun initData() {

    }

    override fun initView() {
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity; activity!! throws if the fragment is detached.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)

        // Runs before the adapter is set up, so refresh and load-more listeners are attached
        // first.
        initRefreshLayout()

        adapter = OrderInspectServiceAdapter(activity!!, arrayListOf(), 3)
        recycler.layoutManager = LinearLayoutManager(activity)
        // Passes the tapped order's id to the detail activity under the "id" key.
        adapter.itemClickListener = { _, _, item ->
            val intent = Intent(activity, InspectOrderDetailActivity::class.java)
            intent.putExtra("id", item.id)
            startActivity(intent)
        }
        recycler.adapter = adapter

        // Each search listener gets the fragment itself, not the view model.
        initSearchViews()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the detail screen, and fires the refresh
        // listener, so the list is reloaded each time.
        smartRefreshLayout.autoRefresh()
    }

    private fun initSearchViews() {
        et_search.addTextChangedListener(InspectCompleteSearchWatcher(this))
        iv_clear.setOnClickListener(InspectCompleteServiceSearchClear(this))
        iv_search_action.setOnClickListener(InspectCompleteSearchClickListener(this))
    }


    override fun startObserve() {
        mViewModel.run {
            // Observers use the fragment's view lifecycle as owner. They stay registered until
            // the view is destroyed.
            list.observe(
                viewLifecycleOwner,
                InspectCompleteListObserver(this@InspectCompleteServiceFragment)
            )
            errorMessage.observe(
                viewLifecycleOwner,
                InspectCompleteMessageObserver(this@InspectCompleteServiceFragment)
            )
            mException.observe(
                viewLifecycleOwner,
                InspectCompleteErrorObserver(this@InspectCompleteServiceFragment)
            )
        }
    }


    private fun initRefreshLayout() {
        // With auto load more off, the next page loads only when the user pulls up, not when the
        // list scrolls to its end.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(InspectCompleteRefreshListener(this))
        smartRefreshLayout.setOnLoadMoreListener(InspectCompleteLoadMoreListener(this))
    }

    // Finishes both indicators, so one call works whether a refresh or a load more was running.
    fun finishRefreshAndLoad() {
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }
}
