/*
 * Shows the admin's paged, pull-to-refresh list of maintenance orders that are waiting for
 * evaluation, and lets the user search it and open an order's detail or evaluation screen.
 * initView needs the fragment's view to exist. It wires the refresh layout, the list adapter, item
 * click handling and the search controls. The refresh, load-more, search and observer behaviour
 * sits in separate classes that are handed this fragment. Those classes reach back through the
 * public pageNum and the companion's extension functions.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderMaintenanceAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderDetailActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderEvaluateActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import app.order.maintenance.admin.MaintenanceWaitEvaluateAdminSearchClearListener
import app.order.maintenance.admin.MaintenanceWaitEvaluateErrorObserver
import app.order.maintenance.admin.MaintenanceWaitEvaluateListObserver
import app.order.maintenance.admin.MaintenanceWaitEvaluateLoadMoreListener
import app.order.maintenance.admin.MaintenanceWaitEvaluateMessageObserver
import app.order.maintenance.admin.MaintenanceWaitEvaluateRefreshListener
import app.order.maintenance.admin.MaintenanceWaitEvaluateSearchClickListener
import app.order.maintenance.admin.MaintenanceWaitEvaluateSearchWatcher
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MaintenanceWaitEvaluateAdminFragment : AbstractFragment<MaintenanceWaitEvaluateAdminViewModel>() {

    override fun getLayoutResId(): Int = R.layout.fragment_list

    /**
     * Assigned in initView, so reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: OrderMaintenanceAdminAdapter
    /**
     * Starts at 1 and is never changed inside this class, so any paging progress has to come from
     * the classes that receive this fragment.
     */
    var pageNum = 1
    /**
     * Scoped to the hosting activity rather than to this fragment, so other fragments of the same
     * activity get the same instance.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel

    override fun initView() {
        // The !! throws if the fragment is not attached to an activity when initView runs.
        mLoadViewModel =
            ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        // Runs before the adapter exists because it only touches the refresh layout.
        initRefresh()
        adapter = OrderMaintenanceAdminAdapter(
            activity!!,
            ArrayList<OrderInfoMaintenanceData>(),
            2
        )
        requireView().apply {
            findViewById<RecyclerView>(R.id.recycler).layoutManager =
                LinearLayoutManager(activity)
        }
        // Dispatches on the id of the tapped child view. Both handled cases pass the row's id
        // under the extra key "id", and taps on any other child view do nothing.
        adapter.childClickListener = { view, position, itemData ->
            val intent: Intent
            when (view.id) {
                R.id.item_message -> {
                    intent = Intent(activity, MaintenanceOrderDetailActivity::class.java)
                    intent.putExtra("id", itemData.id)
                    startActivity(intent)
                }
                R.id.tv_evaluate -> {
                    intent = Intent(activity, MaintenanceOrderEvaluateActivity::class.java)
                    intent.putExtra("id", itemData.id)
                    startActivity(intent)
                }
                else -> {
                }
            }
        }
        requireView().apply {
            findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        }
        initSearch()
    }

    override fun onResume() {
        super.onResume()
        // Triggers the refresh listener on every resume, so coming back from the detail or
        // evaluation activity starts a refresh again.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
    }

    override fun initData() {
    }

    private fun initSearch() {
        // The watcher, clear listener and search-click listener each receive this fragment rather
        // than a callback.
        requireView().findViewById<EditText>(R.id.et_search)
            .addTextChangedListener(MaintenanceWaitEvaluateSearchWatcher(this))
        requireView().findViewById<ImageView>(R.id.iv_clear).setOnClickListener(MaintenanceWaitEvaluateAdminSearchClearListener(this))
        requireView().findViewById<ImageView>(R.id.iv_search_action).setOnClickListener(MaintenanceWaitEvaluateSearchClickListener(this))
    }

    override fun startObserve() {
        // These observers use the fragment's view as lifecycle owner, so they are removed when the
        // view is destroyed.
        mViewModel.listData.observe(viewLifecycleOwner, MaintenanceWaitEvaluateListObserver(this));
        mViewModel.messageData.observe(viewLifecycleOwner, MaintenanceWaitEvaluateMessageObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, MaintenanceWaitEvaluateErrorObserver(this))
    }

    override fun providerVMClass(): Class<MaintenanceWaitEvaluateAdminViewModel>? =
        MaintenanceWaitEvaluateAdminViewModel::class.java

    private fun initRefresh() {
        // With auto load-more off, loading the next page starts only when the user pulls up past
        // the end of the list, not as soon as the end scrolls into view.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableAutoLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnRefreshListener(MaintenanceWaitEvaluateRefreshListener(this))
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener(
            MaintenanceWaitEvaluateLoadMoreListener(
                this
            )
        )

    }

    private fun finishRefreshing(){
        // Both animations are stopped because the same method is used to end a refresh and a
        // load-more.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()

    }

    // Accessors for the listener and observer classes outside this class.
    companion object{
        fun MaintenanceWaitEvaluateAdminFragment.viewModelOf(): MaintenanceWaitEvaluateAdminViewModel = this.mViewModel
        /**
         * Because this extension is declared inside the class, it can call the private
         * finishRefreshing. Callers must import it from the companion to use it.
         */
        fun MaintenanceWaitEvaluateAdminFragment.onRefreshComplete() = this.finishRefreshing()
    }
}
