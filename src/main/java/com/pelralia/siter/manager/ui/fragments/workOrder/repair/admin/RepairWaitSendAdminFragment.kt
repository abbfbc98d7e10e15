/*
 * Shows repair orders waiting to be dispatched, for an admin, as a paged list with
 * pull-to-refresh, pull-up load-more and a search box. Control flows through listener and observer
 * objects that each receive this fragment: initView wires the refresh layout, adapter and search
 * field, onResume starts a refresh, and startObserve routes the ViewModel's LiveData to the
 * observers. initView calls requireView, so it works only once the fragment's view exists. Tapping
 * an item opens its detail screen, tapping the send button asks the ViewModel for engineers, and
 * the row action asks it to delete the order.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderRepairAdminAdapter
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.pelralia.siter.manager.widget.SendOrdersDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.order.repair.admin.RepairWaitSendAdminSearchClearListener
import app.order.repair.admin.SendCountObserver
import app.order.repair.admin.SendErrorObserver
import app.order.repair.admin.SendListObserver
import app.order.repair.admin.SendLoadMoreListener
import app.order.repair.admin.SendOrdersObserver
import app.order.repair.admin.SendRefreshListener
import app.order.repair.admin.SendRefreshObserver
import app.order.repair.admin.SendSearchClickListener
import app.order.repair.admin.SendSearchTextWatcher
import app.order.repair.admin.SendToastObserver

class RepairWaitSendAdminFragment : AbstractFragment<RepairWaitSendAdminViewModel>() {
    lateinit var adapter: OrderRepairAdminAdapter
    lateinit var mLoadViewModel: WorkOrderViewModel
    var dialog: SendOrdersDialog<SendOrdersPersonData>? = null
    var pageNum: Int = 1
    /**
     * Set when the send button of a row is tapped; reading it before any tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderId: String

    override fun getLayoutResId(): Int {
        return R.layout.fragment_recycleview
    }

    override fun initView() {
        // Scoped to the host activity, so every fragment of that activity gets the same
        // WorkOrderViewModel instance; activity!! throws if the fragment is detached.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        initRefresh()
        //初始化 Adapter
        adapter = OrderRepairAdminAdapter(activity!!, arrayListOf(), 0).apply {
            clickListener = { v, _, data ->
                if (v.id == R.id.item_message) {
                    val intent = Intent(activity, RepairOrderDetailActivity::class.java)
                    intent.putExtra("id", data.id)
                    startActivity(intent)
                } else if (v.id == R.id.tv_send_orders) {
                    // The id is stored before the request so it is still at hand when the engineer
                    // list arrives through engineers.
                    orderId = data.id
                    mViewModel.getEngineerList(data.id)
                }
            }
            actionListener = { _, _, i, data, _ ->
                mViewModel.Delete(data.id, i)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
        }.adapter = adapter

        initSearch()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, also when coming back from the detail screen, so the list is
        // reloaded; autoRefresh fires the SendRefreshListener set in initRefresh.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
    }

    override fun startObserve() {
        // Observers are bound to the fragment view's lifecycle. They are removed when the view
        // is destroyed, and each new view adds its own set.
        mViewModel.orderInfos.observe(viewLifecycleOwner, SendListObserver(this))
        mViewModel.engineers.observe(viewLifecycleOwner, SendOrdersObserver(this))
        mViewModel.sendSuccess.observe(viewLifecycleOwner, SendRefreshObserver(this))
        mViewModel.deletePosition.observe(viewLifecycleOwner, SendCountObserver(this))
        mViewModel.message.observe(viewLifecycleOwner, SendToastObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, SendErrorObserver(this))
    }

    override fun providerVMClass(): Class<RepairWaitSendAdminViewModel>? {
        return RepairWaitSendAdminViewModel::class.java
    }

    override fun initData() {
    }

    private fun initSearch() {
        requireView().findViewById<EditText>(R.id.et_search).hint = resources.getString(R.string.search_device_code)
        requireView().findViewById<EditText>(R.id.et_search).addTextChangedListener(SendSearchTextWatcher(this))
        requireView().findViewById<ImageView>(R.id.iv_clear)
            .setOnClickListener(RepairWaitSendAdminSearchClearListener(this))
        requireView().findViewById<ImageView>(R.id.iv_search_action).setOnClickListener(SendSearchClickListener(this))
    }

    private fun initRefresh() {
        // Load-more then runs only on an explicit pull-up gesture, not when the list is scrolled
        // to its end.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableAutoLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener(SendRefreshListener(this))
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener(SendLoadMoreListener(this))
    }

    /**
     * Ends both indicators so a caller need not know whether a refresh or a load-more was running.
     */
    fun finishLoading() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
    }
}
