/*
 * Shows install orders awaiting admin audit in the same list-with-search layout as the in-progress
 * fragment, but with its own view model and listener objects. Item taps either open a screen for
 * the order or ask the view model to continue it in place, passing the row position along with the
 * order id. Refresh, load-more and search controls are handed to listener objects built with this
 * fragment. LiveData results come back through the observers registered in startObserve. The list
 * reloads on every resume, and finishRefreshAndLoad stops both indicators.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.admin

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.install.listeners.AdminAuditCountObserver
import app.install.listeners.AdminAuditListObserver
import app.install.listeners.AdminAuditToastObserver
import app.install.listeners.InstallWaitAuditAdminSearchClear
import app.install.listeners.NetworkErrorObserver
import app.install.listeners.WaitAuditAdminLoadMoreListener
import app.install.listeners.WaitAuditAdminRefreshListener
import app.install.listeners.WaitAuditAdminSearchClickListener
import app.install.listeners.WaitAuditAdminSearchWatcher
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderInstallAdminAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderEvaluateActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class InstallWaitAuditAdminFragment : AbstractFragment<InstallWaitAuditAdminViewModel>() {

    /**
     * Shared with the hosting activity through an activity-scoped ViewModelProviders lookup.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel

    /**
     * Starts at 1 and is not changed in this class; it is public for the listener objects that
     * receive the fragment.
     */
    var page = 1

    lateinit var adapter: OrderInstallAdminAdapter

    override fun getLayoutResId(): Int = R.layout.fragment_list

    override fun providerVMClass(): Class<InstallWaitAuditAdminViewModel> =
        InstallWaitAuditAdminViewModel::class.java

    override fun initView() {

        val mAc = activity!!

        mLoadViewModel = ViewModelProviders.of(mAc).get(WorkOrderViewModel::class.java)

        setupRefresh()

        adapter = OrderInstallAdminAdapter(mAc, ArrayList(), 1)
            .apply {
                itemClickListener = itemClickListener@{ view, position, item ->
                    val mIntent = when (view.id) {
                        R.id.item_message -> Intent(this@InstallWaitAuditAdminFragment.activity, InstallOrderDetailActivity::class.java)
                        R.id.tv_continue -> {
                            // Handled without leaving the list: the row position is passed along
                            // with the id, and no activity is started.
                            mViewModel.Continue(
                                position,
                                item.id
                            )
                            return@itemClickListener
                        }
                        // Opens the evaluate screen for the same order id that the detail screen
                        // would get.
                        R.id.tv_action_set_to_complete -> Intent(this@InstallWaitAuditAdminFragment.activity, InstallOrderEvaluateActivity::class.java)
                        else -> return@itemClickListener
                    }
                    // The "id" extra is added once here for both screens that reach this point.
                    startActivity(mIntent.apply {
                        putExtra("id", item.id)
                    })
                }
            }
        view!!.findViewById<RecyclerView>(ViewIds.recycler).layoutManager =
            LinearLayoutManager(mAc)
        view!!.findViewById<RecyclerView>(ViewIds.recycler).adapter = adapter

        setupSearch()
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // autoRefresh runs the refresh listener on each resume, so returning from the detail or
        // evaluate screen reloads the list.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }

    private fun setupSearch() {
        view!!.findViewById<EditText>(ViewIds.et_search).apply {
            addTextChangedListener(WaitAuditAdminSearchWatcher(this@InstallWaitAuditAdminFragment))
        }

        view!!.findViewById<ImageView>(ViewIds.iv_clear).apply {
            setOnClickListener(InstallWaitAuditAdminSearchClear(this@InstallWaitAuditAdminFragment))
        }

        view!!.findViewById<ImageView>(ViewIds.iv_search_action).apply {
            setOnClickListener(WaitAuditAdminSearchClickListener(this@InstallWaitAuditAdminFragment))
        }
    }

    override fun startObserve() {
        mViewModel.apply {
            // Observers are bound to the fragment view's lifecycle and are removed with the view.
            // Each call to startObserve registers another set.
            orders.observe(viewLifecycleOwner, AdminAuditListObserver(this@InstallWaitAuditAdminFragment))

            positionData.observe(viewLifecycleOwner, AdminAuditCountObserver(this@InstallWaitAuditAdminFragment))

            message.observe(viewLifecycleOwner, AdminAuditToastObserver(this@InstallWaitAuditAdminFragment))

            mException.observe(viewLifecycleOwner, NetworkErrorObserver(this@InstallWaitAuditAdminFragment))
        }

    }

    private fun setupRefresh() {
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).apply {
            // Load-more is triggered only by an explicit pull-up at the end of the list.
            setEnableAutoLoadMore(false)
            setOnRefreshListener(WaitAuditAdminRefreshListener(this@InstallWaitAuditAdminFragment))
            setOnLoadMoreListener(WaitAuditAdminLoadMoreListener(this@InstallWaitAuditAdminFragment))
        }

    }

    fun finishRefreshAndLoad() {
        // Finishes both indicators regardless of which was active, so the same call ends a refresh
        // or a load-more.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishRefresh()
    }
}
