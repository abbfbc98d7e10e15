package com.pelralia.siter.manager.ui.fragments.my

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.EventBus
import app.common.util.logCoroutine
import app.resources.ViewIds
import app.ui.handlers.AfterSaleListObserver
import app.ui.handlers.AfterSaleLoadMoreListener
import app.ui.handlers.AfterSaleRefreshListener
import app.ui.handlers.AfterSaleSetResultObserver
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.AfterSalesMsgAdapter
import com.pelralia.siter.manager.adapter.MineAfterSalesAdapter
import com.pelralia.siter.manager.model.event.AfterSalesMessageReadEvent
import com.pelralia.siter.manager.model.event.RefreshAfterSalesCountEvent
import com.pelralia.siter.manager.model.vo.AfterSalesState
import com.pelralia.siter.manager.model.vo.MineAfterSalesData
import com.pelralia.siter.manager.ui.activitys.my.AfterSalesFeedbackDetailListActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.widget.SpaceItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers

class AfterSaleListFragment : AbstractFragment<AfterSaleListFragmentViewModel>() {
    lateinit var adapter: MineAfterSalesAdapter
    /**
     * Set in onCreate, which runs before initView; initView passes it to the adapter, so the
     * adapter always sees a resolved state.
     */
    lateinit var state: AfterSalesState

    companion object {
        fun create(state: AfterSalesState) : AfterSaleListFragment {
            return AfterSaleListFragment().apply {
                // Only the string value is stored, under "_state"; onCreate reads the same key
                // back.
                arguments = bundleOf("_state" to state.value)
            }
        }
    }

    /**
     * Every load, first or paging, also posts a count-refresh event before asking the view model
     * for the list.
     */
    fun loadData(initial: Boolean){
        EventBus.post(RefreshAfterSalesCountEvent())
        mViewModel.listAfterSales(state.value, initial)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_recycleview_advance

    override fun initView() {
        initEventBus()
        view!!.findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(context!!)
        view!!.findViewById<RecyclerView>(ViewIds.recyclerView).addItemDecoration(
            SpaceItemDecoration(
                resources.getDimension(R.dimen.dp_16).toInt()
            )
        )

        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setOnRefreshListener(AfterSaleRefreshListener(this))
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setOnLoadMoreListener(
            AfterSaleLoadMoreListener(this)
        )
        // With auto load-more turned off, the next page is fetched only when the user pulls up,
        // not when the list simply reaches its end.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableAutoLoadMore(false)

        adapter = MineAfterSalesAdapter(state = state)
        // Completes the tapped record by id; the outcome arrives through completeResult, observed
        // in startObserve.
        adapter.onActionClickListener = { _, _, data: MineAfterSalesData ->
            mViewModel.completeAfterSales(data.id)
        }

        // The device label joins model and code: model "X1" with code "A7" gives "X1(A7)", and an
        // empty code gives just "X1".
        adapter.itemClickListener = { _, _, data: MineAfterSalesData ->
            logCoroutine("mState = $state")
            AfterSalesFeedbackDetailListActivity.start(activity!!, data.id, state.value, data.type, data.typeName,
            AfterSalesMsgAdapter.TopData(
                data.userName,
                data.createTime,
                data.title,
                data.content,
                "${data.deviceModelName}${if(data.deviceCode.isEmpty()) "" else "(${data.deviceCode})"}",
                data.img
            ))
        }

        view!!.findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // autoRefresh plays the refresh animation and fires the registered refresh listener, so
        // the first data load goes through the same path as a manual pull.
        loadWhenIdle {
            view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Stops any refresh or load-more animation still running when the fragment becomes visible
        // again.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishRefresh()
    }

    fun applyKeyword(key: String) {
        adapter.markAsRead(key)
    }

    fun showNoData(show: Boolean) {
        view!!.findViewById<View>(ViewIds.no_data).visibility = if(show) View.VISIBLE else View.GONE
    }

    fun initEventBus() {
        // The key is this instance's toString(), the same key onDestroy unregisters with; events
        // whose id is null are ignored.
        EventBus.register(toString(), Dispatchers.Main, AfterSalesMessageReadEvent::class.java) {
            it.id?.also {
                applyKeyword(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val _state = arguments?.getString("_state")
        // A missing or unrecognised argument falls back to Other.
        state = if(_state == AfterSalesState.Done.value) {
            AfterSalesState.Done
        } else if(_state == AfterSalesState.ToDo.value) {
            AfterSalesState.ToDo
        } else {
            AfterSalesState.Other
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(toString())
    }

    override fun providerVMClass(): Class<AfterSaleListFragmentViewModel> = AfterSaleListFragmentViewModel::class.java

    override fun startObserve() {
        super.startObserve()
        mViewModel.afterSales.observe(this, AfterSaleListObserver(this))
        mViewModel.completeResult.observe(this, AfterSaleSetResultObserver(this))
    }
}
