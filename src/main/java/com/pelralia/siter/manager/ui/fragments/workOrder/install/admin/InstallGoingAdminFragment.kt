/*
 * Shows the install orders an admin still has in progress, in a pull-to-refresh RecyclerView with
 * a search box. initView builds the adapter and connects the refresh, load-more and search
 * controls to listener objects that each receive this fragment. startObserve connects the view
 * model's LiveData to observer objects in the same way. Tapping an order opens its detail screen.
 * The send-orders button instead records the order id and asks the view model for the engineer
 * list. Each resume triggers a refresh, and finishRefreshAndLoad ends both indicators afterwards.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.admin

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.install.listeners.GoingAdminSearchClickListener
import app.install.listeners.GoingAdminDataObserver
import app.install.listeners.GoingAdminDismissObserver
import app.install.listeners.GoingAdminErrorObserver
import app.install.listeners.GoingAdminHttpErrorObserver
import app.install.listeners.GoingAdminLoadMoreListener
import app.install.listeners.GoingAdminRefreshListener
import app.install.listeners.GoingAdminSearchWatcher
import app.install.listeners.GoingAdminSendOrdersObserver
import app.install.listeners.InstallGoingAdminSearchClear
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderInstallAdminAdapter
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.pelralia.siter.manager.widget.SendOrdersDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class InstallGoingAdminFragment : AbstractFragment<InstallGoingAdminViewModel>() {

    /**
     * Scoped to the hosting activity rather than this fragment, so it is the same instance that
     * other fragments of that activity get from ViewModelProviders.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel
    /**
     * Page counter starting at 1; this class never changes it, and as a public var it is open to
     * the listener objects that receive the fragment.
     */
    var page = 1

    /**
     * Null until assigned; it is typed over SendOrdersPersonData, the same type that
     * SendOrderPersonItemMapper turns into dialog rows.
     */
    var dialog: SendOrdersDialog<SendOrdersPersonData>? = null

    lateinit var adapter: OrderInstallAdminAdapter

    // id of the order whose send-orders action was last tapped
    var searchText = ""

    override fun getLayoutResId(): Int = R.layout.fragment_list

    override fun providerVMClass(): Class<InstallGoingAdminViewModel> =
        InstallGoingAdminViewModel::class.java

    override fun initView() {

        // activity!! throws if the fragment is detached when initView runs.
        val mAc = activity!!

        mLoadViewModel = ViewModelProviders.of(mAc).get(WorkOrderViewModel::class.java)

        setupRefresh()

        adapter = OrderInstallAdminAdapter(mAc, ArrayList(), 0)
            .apply {
                // Clicks are routed by the id of the tapped child view; ids other than the two
                // below are ignored.
                itemClickListener = { view, _, item ->
                    when (view.id) {
                        // Opens the detail screen and passes the order id under the key "id".
                        R.id.item_message -> startActivity(
                            Intent(
                                this@InstallGoingAdminFragment.activity,
                                InstallOrderDetailActivity::class.java
                            ).apply {
                                putExtra("id", item.id)
                            })
                        R.id.tv_send_orders -> {
                            // Stored before the request; its result arrives later through
                            // engineerList and the observer registered in startObserve.
                            searchText = item.id
                            mViewModel.getEngineerList(item.id)
                        }
                    }
                }
            }
        view!!.findViewById<RecyclerView>(ViewIds.recycler).layoutManager =
            LinearLayoutManager(mAc)
        view!!.findViewById<RecyclerView>(ViewIds.recycler).adapter = adapter

        setupSearch()
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh fires the refresh listener on every resume, including the return from the
        // detail screen, so the list is reloaded each time the page comes back to the front.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }

    override fun initData() {

    }

    override fun startObserve() {
        mViewModel.apply {

            // These observers use the fragment's view as lifecycle owner, so they are removed when
            // the view is destroyed.
            orderList.observe(viewLifecycleOwner, GoingAdminDataObserver(this@InstallGoingAdminFragment))

            engineerList.observe(viewLifecycleOwner, GoingAdminSendOrdersObserver(this@InstallGoingAdminFragment))

            sendSuccess.observe(viewLifecycleOwner, GoingAdminDismissObserver(this@InstallGoingAdminFragment))

            message21.observe(viewLifecycleOwner, GoingAdminErrorObserver(this@InstallGoingAdminFragment))

            mException.observe(viewLifecycleOwner, GoingAdminHttpErrorObserver(this@InstallGoingAdminFragment))
        }

    }

    private fun setupSearch() {

        view!!.findViewById<EditText>(ViewIds.et_search).apply {
            addTextChangedListener(GoingAdminSearchWatcher(this@InstallGoingAdminFragment))
        }

        view!!.findViewById<ImageView>(ViewIds.iv_clear).apply {
            setOnClickListener(InstallGoingAdminSearchClear(this@InstallGoingAdminFragment))
        }

        view!!.findViewById<ImageView>(ViewIds.iv_search_action).apply {
            setOnClickListener(GoingAdminSearchClickListener(this@InstallGoingAdminFragment))
        }
    }

    private fun setupRefresh() {
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).apply {
            // Load-more fires only when the user pulls up at the bottom, not automatically when
            // scrolling reaches the end.
            setEnableAutoLoadMore(false)
            setOnRefreshListener(GoingAdminRefreshListener(this@InstallGoingAdminFragment))
            setOnLoadMoreListener(GoingAdminLoadMoreListener(this@InstallGoingAdminFragment))
        }

    }

    fun finishRefreshAndLoad() {
        // Both indicators are finished whichever one was running, so one call serves refresh and
        // load-more results alike.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishRefresh()
    }

}
