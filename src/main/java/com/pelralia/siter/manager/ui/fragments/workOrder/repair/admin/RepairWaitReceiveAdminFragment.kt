/*
 * Shows repair orders awaiting receipt in a pull-to-refresh list with a search box, backed by
 * RepairWaitReceiveAdminViewModel. initView wires the refresh layout, the adapter, row clicks and
 * search. onResume then starts a refresh each time the fragment resumes. The listener and observer
 * objects are each built with this fragment, so they can reach its public pageNum and adapter and
 * can call finishRefreshing. startObserve routes the ViewModel's list, message and error streams
 * into those observers.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import app.resources.ViewIds
import com.pelralia.siter.manager.adapter.OrderRepairAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.order.repair.admin.ReceiveErrorObserver
import app.order.repair.admin.ReceiveListObserver
import app.order.repair.admin.ReceiveLoadMoreListener
import app.order.repair.admin.ReceiveMessageObserver
import app.order.repair.admin.ReceiveRefreshListener
import app.order.repair.admin.ReceiveSearchClickListener
import app.order.repair.admin.ReceiveSearchTextWatcher
import app.order.repair.admin.RepairWaitReceiveAdminSearchClearListener

class RepairWaitReceiveAdminFragment : AbstractFragment<RepairWaitReceiveAdminViewModel>() {
    /**
     * The layout must contain the recycler view, refresh layout, search field and both search
     * icons, because each is looked up with requireView.
     */
    override fun getLayoutResId(): Int = R.layout.fragment_recycleview

    lateinit var adapter: OrderRepairAdminAdapter
    /**
     * The page counter starts at 1 and is public, so the listener and observer objects that
     * receive this fragment can read and change it.
     */
    var pageNum = 1
    /**
     * This ViewModel is scoped to the activity, so fragments in the same activity share one
     * instance.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel

    override fun initData() {
    }

    /**
     * This must run after the view exists, because every step here calls requireView.
     */
    override fun initView() {
        mLoadViewModel = ViewModelProviders.of(requireActivity()).get(WorkOrderViewModel::class.java)
        initRefresh()

        // The adapter starts with an empty list and gets its rows later.
        adapter = OrderRepairAdminAdapter(
            requireActivity(),
            ArrayList<OrderInfoRepairData>(),
            1
        )
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager =
            LinearLayoutManager(activity)

        // Tapping a row opens the detail screen and passes the order's id under the "id" extra;
        // the first two callback arguments are ignored.
        adapter.clickListener = { _, _, data ->
            val intent =
                Intent(activity, RepairOrderDetailActivity::class.java).apply {
                    this.putExtra("id", data.id)
                }
            startActivity(intent)
        }
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
            .adapter = adapter
        initSearch()

    }

    override fun onResume() {
        super.onResume()
        // Calling autoRefresh on every resume fires the registered refresh listener, so the list
        // reloads after returning from the detail screen.
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()

    }

    /**
     * The text watcher, the clear icon and the search icon each get this fragment, so they can act
     * on its state.
     */
    private fun initSearch() {
        requireView().findViewById<EditText>(ViewIds.et_search)
            .hint = resources.getString(R.string.search_device_code)

        requireView().findViewById<EditText>(ViewIds.et_search)
            .addTextChangedListener(ReceiveSearchTextWatcher(this))
        requireView().findViewById<ImageView>(ViewIds.iv_clear)
            .setOnClickListener(RepairWaitReceiveAdminSearchClearListener(this))
        requireView().findViewById<ImageView>(ViewIds.iv_search_action)
            .setOnClickListener(ReceiveSearchClickListener(this))
    }

    /**
     * This tells the base fragment which ViewModel class to create as mViewModel.
     */
    override fun providerVMClass(): Class<RepairWaitReceiveAdminViewModel> {
        return RepairWaitReceiveAdminViewModel::class.java
    }

    private fun initRefresh() {
        // With auto load-more turned off, the next page loads only when the user pulls up, not
        // when the list is scrolled to the end.
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
            .setEnableAutoLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
            .setOnRefreshListener(ReceiveRefreshListener(this))
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
            .setOnLoadMoreListener(ReceiveLoadMoreListener(this))
    }

    /**
     * This ends both indicators, so one call works whether a pull-down refresh or a load-more
     * started the request.
     */
    fun finishRefreshing() {
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishRefresh()
    }

    /**
     * Each observer is given this fragment so it can update the adapter, show messages or stop the
     * indicators.
     */
    override fun startObserve() {
        // These observers are tied to the view lifecycle and are removed when the view is
        // destroyed.
        mViewModel.orderList.observe(viewLifecycleOwner, ReceiveListObserver(this))
        mViewModel.toastMessage.observe(viewLifecycleOwner, ReceiveMessageObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, ReceiveErrorObserver(this))
    }


}
