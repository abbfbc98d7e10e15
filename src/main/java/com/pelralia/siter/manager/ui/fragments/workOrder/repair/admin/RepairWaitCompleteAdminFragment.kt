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
import app.order.repair.admin.CompleteErrorObserver2
import app.order.repair.admin.CompleteListObserver2
import app.order.repair.admin.CompleteLoadMoreListener2
import app.order.repair.admin.CompleteMessageObserver
import app.order.repair.admin.CompleteRefreshListener2
import app.order.repair.admin.CompleteSearchClickListener2
import app.order.repair.admin.CompleteSearchWatcher2
import app.order.repair.admin.RepairWaitCompleteAdminSearchClearListener

class RepairWaitCompleteAdminFragment : AbstractFragment<RepairWaitCompleteAdminViewModel>() {
    lateinit var adapter: OrderRepairAdminAdapter
    lateinit var mLoadViewModel: WorkOrderViewModel
    var pageNum = 1

    override fun getLayoutResId(): Int = R.layout.fragment_recycleview

    override fun providerVMClass(): Class<RepairWaitCompleteAdminViewModel> =
        RepairWaitCompleteAdminViewModel::class.java

    override fun initView() {
        mLoadViewModel =
            ViewModelProviders.of(activity!!)[WorkOrderViewModel::class.java]
        initRefresh()
        val lists: MutableList<OrderInfoRepairData> = mutableListOf()
        adapter = OrderRepairAdminAdapter(activity!!, lists, 2)

        view!!.findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager =
            LinearLayoutManager(activity)
        adapter.clickListener = { _, _, item ->
            startActivity(
                Intent(
                    activity,
                    RepairOrderDetailActivity::class.java
                ).putExtra("id", item.id)
            )
        }
        view!!.findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter

        initSearch()
    }

    override fun onResume() {
        super.onResume()
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }

    fun initSearch() {
        view!!.findViewById<EditText>(ViewIds.et_search)
            .setHint(resources.getString(R.string.search_device_code))
        view!!.findViewById<EditText>(ViewIds.et_search).addTextChangedListener(
            CompleteSearchWatcher2(this)
        )
        view!!.findViewById<ImageView>(ViewIds.iv_clear)
            .setOnClickListener(RepairWaitCompleteAdminSearchClearListener(this))
        view!!.findViewById<ImageView>(ViewIds.iv_search_action)
            .setOnClickListener(CompleteSearchClickListener2(this))
    }

    fun initRefresh() {
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableAutoLoadMore(false)
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setOnRefreshListener(
            CompleteRefreshListener2(this)
        )
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setOnLoadMoreListener(
            CompleteLoadMoreListener2(this)
        )
    }

    fun finishRefresh() {
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishRefresh()
    }

    override fun initData() {
    }

    override fun startObserve() {
        mViewModel.apply {
            orderList.observe(viewLifecycleOwner, CompleteListObserver2(this@RepairWaitCompleteAdminFragment))
            message.observe(
                viewLifecycleOwner,
                CompleteMessageObserver(this@RepairWaitCompleteAdminFragment)
            )
            mException.observe(
                viewLifecycleOwner,
                CompleteErrorObserver2(this@RepairWaitCompleteAdminFragment)
            )
        }
    }
}
