/*
 * Shows admins a refreshable list of inspect orders awaiting evaluation, backed by
 * InspectWaitEvaluateAdminViewModel plus an activity-scoped WorkOrderViewModel. initView wires the
 * refresh layout, the adapter and the search bar, handing this fragment to separate listener and
 * observer classes, and every onResume triggers an automatic refresh. Those outside classes reach
 * the view model and the private finishRefresh through the companion helpers. Tapping a row's
 * message area opens the order detail screen and tapping its evaluate button opens the evaluation
 * screen, each given the order id.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin

import android.content.Intent
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderInspectAdminAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderDetailActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderEvaluateActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import kotlinx.android.synthetic.main.fragment_list.*
import app.workorder.inspect.admin.EvaluateErrorObserver
import app.workorder.inspect.admin.EvaluateListObserver
import app.workorder.inspect.admin.EvaluateLoadMoreListener
import app.workorder.inspect.admin.EvaluateMessageObserver
import app.workorder.inspect.admin.EvaluateRefreshListener
import app.workorder.inspect.admin.EvaluateSearchClickListener
import app.workorder.inspect.admin.EvaluateSearchTextWatcher
import app.workorder.inspect.admin.InspectWaitEvaluateAdminSearchClear

class InspectWaitEvaluateAdminFragment : AbstractFragment<InspectWaitEvaluateAdminViewModel>() {

    /**
     * Obtained through ViewModelProviders.of(activity), so any caller scoping to the same activity
     * gets this instance; it is set in initView and must not be read before that.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel

    override fun providerVMClass(): Class<InspectWaitEvaluateAdminViewModel> =
        InspectWaitEvaluateAdminViewModel::class.java

    override fun getLayoutResId(): Int = R.layout.fragment_list

    override fun initData() {

    }

    //current page
    var currentPage = 1

    //Adapter
    lateinit var adapter: OrderInspectAdminAdapter

    override fun initView() {
        // activity!! requires the fragment to be attached when initView runs, otherwise it throws.
        mLoadViewModel = ViewModelProviders.of(activity!!)
            .get(WorkOrderViewModel::class.java)

        initRefresh()
        adapter = OrderInspectAdminAdapter(activity!!, arrayListOf(), 2)
        recycler.setLayoutManager(LinearLayoutManager(activity))
        // One Intent variable is filled by the matching view id; any other id returns early
        // without starting anything, and both target screens receive the item id under the key id.
        adapter.actionListener = actionListener@{ v, _, item ->
            val intent: Intent
            when (v.id) {
                R.id.item_message -> {
                    intent = Intent(activity, InspectOrderDetailActivity::class.java)
                }

                R.id.tv_evaluate -> {
                    intent = Intent(activity, InspectOrderEvaluateActivity::class.java)

                }

                else -> {
                    return@actionListener
                }
            }
            intent.putExtra("id", item.id)
            startActivity(intent)
        }
        recycler.setAdapter(adapter)
        initSearch()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the detail or evaluation screen fires the
        // refresh listener again.
        smartRefreshLayout.autoRefresh()
    }

    /**
     * Each search control gets its own handler object holding this fragment; the text watcher is
     * called on every edit of et_search.
     */
    private fun initSearch() {
        et_search.addTextChangedListener(
            EvaluateSearchTextWatcher(
                this
            )
        )
        iv_clear.setOnClickListener(
            InspectWaitEvaluateAdminSearchClear(
                this
            )
        )
        iv_search_action.setOnClickListener(
            EvaluateSearchClickListener(
                this
            )
        )
    }

    private fun initRefresh() {
        // With auto load-more off, the next page is requested only when the user pulls up at the
        // end of the list.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(EvaluateRefreshListener(this))
        smartRefreshLayout.setOnLoadMoreListener(EvaluateLoadMoreListener(this))
    }

    //结束刷新
    private fun finishRefresh() {
        // Ends both indicators, since the caller does not say whether a refresh or a load-more
        // started the request.
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }

    override fun startObserve() {
        mViewModel.run {
            // The fragment's view is the lifecycle owner here, so these observers are removed
            // when the view is destroyed.
            orders.observe(this@InspectWaitEvaluateAdminFragment.viewLifecycleOwner, EvaluateListObserver(this@InspectWaitEvaluateAdminFragment))
            message.observe(this@InspectWaitEvaluateAdminFragment.viewLifecycleOwner, EvaluateMessageObserver(this@InspectWaitEvaluateAdminFragment))
            mException.observe(this@InspectWaitEvaluateAdminFragment.viewLifecycleOwner, EvaluateErrorObserver(this@InspectWaitEvaluateAdminFragment))
        }
    }

    companion object {
        /**
         * Give the outside listener and observer classes access to mViewModel and to the private
         * finishRefresh.
         */
        fun mViewModelOfClass(fragment: InspectWaitEvaluateAdminFragment) = fragment.mViewModel
        fun stopRefreshing(fragment: InspectWaitEvaluateAdminFragment) = fragment.finishRefresh()
    }
}
