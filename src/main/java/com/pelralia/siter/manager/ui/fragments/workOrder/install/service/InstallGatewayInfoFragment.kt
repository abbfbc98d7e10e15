/*
 * Shows the gateways of a work order as a refreshable, pageable and searchable list, with a button
 * for adding a gateway. Ids, names and the order state come from the hosting activity's intent and
 * are passed to the adapter and to the activities opened from list rows. User actions are handed
 * to separate listener classes that each receive this fragment. View model results reach the
 * screen through observer classes registered in startObserve. Because onResume starts an automatic
 * refresh, the refresh listener set in initRefresh must already be in place when the fragment
 * resumes.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.workorder.install.service.GatewayAddClickListener
import app.workorder.install.service.GatewayCountObserver
import app.workorder.install.service.GatewayInfoErrorObserver
import app.workorder.install.service.GatewayListObserver
import app.workorder.install.service.GatewayLoadMoreListener
import app.workorder.install.service.GatewayRefreshListener
import app.workorder.install.service.GatewaySearchClickListener
import app.workorder.install.service.GatewaySearchTextWatcher
import app.workorder.install.service.GatewayToastObserver
import app.workorder.install.service.InstallGatewayInfoSearchClear
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderGatewayAdapter
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderGatewayListData
import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderGatewayDetailServiceActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import kotlinx.android.synthetic.main.fragment_button_and_list.view.*

class InstallGatewayInfoFragment : AbstractFragment<InstallGatewayInfoViewModel>() {

    lateinit var adapter: OrderGatewayAdapter

    override fun getLayoutResId() = R.layout.fragment_button_and_list

    override fun initView() {
        view!!.button.text = activity!!.resources.getString(R.string.add_gateway)
        val tv = view!!.button
        // The add button shows only when the intent's orderState equals the PendingComplete value.
        // A missing or different state hides it with GONE, so it takes no layout space.
        if (activity!!.intent.getStringExtra("orderState") == OrderState.PendingComplete.value) {
            tv.visibility = View.VISIBLE
        } else {
            tv.visibility = View.GONE
        }
        // The click listener is attached even when the button is hidden.
        view!!.button.setOnClickListener(GatewayAddClickListener(this))
        initRefresh()
        bindSearchViews()
        val list = ArrayList<OrderGatewayListData>()
        val orderState = activity!!.intent.getStringExtra("orderState")
        // The adapter starts with an empty list and is given the order state from the intent.
        adapter = OrderGatewayAdapter(activity!!, list, orderState)
        // Tapping a row forwards the order's id, project id and project name, and the order state,
        // from this activity's intent, together with the tapped gateway's id and name.
        adapter.setItemClickListener { _, _, item ->
            val intent = Intent(activity, InstallOrderGatewayDetailServiceActivity::class.java)
            intent.putExtra("id", activity!!.intent.getStringExtra("id"))
            intent.putExtra("projectId", activity!!.intent.getStringExtra("projectId"))
            intent.putExtra("projectName", activity!!.intent.getStringExtra("projectName"))
            intent.putExtra("gatewayId", item.id)
            intent.putExtra("gatewayName", item.name)
            intent.putExtra("orderState", activity!!.intent.getStringExtra("orderState"))
            startActivity(intent)
        }
        // The swiped child view's id picks the action, and any other id is ignored. Edit passes
        // only the gateway id, while delete passes both the id and the row position to unBind.
        adapter.setItemSwipeListener { view, _, position, item, _ ->
            when (view.id) {
                R.id.tv_edit -> {
                    val intent = Intent(activity, EditGatewayActivity::class.java)
                    intent.putExtra("gatewayId", item.id)
                    startActivity(intent)
                }
                R.id.tv_delete -> mViewModel.unBind(item.id, position)
            }
        }
        view!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        view!!.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, including on return from the edit or detail screens
        // opened from this list.
        view!!.smartRefreshLayout.autoRefresh()
    }

    // The page number starts at 1. The fragment's own code never changes it.
    var page = 1

    override fun initData() {

    }

    fun initRefresh() {
        // With auto load more off, the next page loads only on an explicit pull-up gesture and not
        // on merely reaching the bottom.
        view!!.smartRefreshLayout.setEnableAutoLoadMore(false)
        view!!.smartRefreshLayout.setOnRefreshListener(GatewayRefreshListener(this))
        view!!.smartRefreshLayout.setOnLoadMoreListener(GatewayLoadMoreListener(this))
    }

    // Both states are finished so that callers need not track whether a refresh or a load more is
    // in progress.
    fun finishRefreshing() {
        view!!.smartRefreshLayout.finishLoadMore()
        view!!.smartRefreshLayout.finishRefresh()
    }

    fun bindSearchViews() {
        view!!.et_search.addTextChangedListener(GatewaySearchTextWatcher(this))
        view!!.iv_clear.setOnClickListener(InstallGatewayInfoSearchClear(this))
        view!!.iv_search_action.setOnClickListener(GatewaySearchClickListener(this))
    }

    // Tells the base fragment which view model class to create for mViewModel.
    override fun providerVMClass(): Class<InstallGatewayInfoViewModel> {
        return InstallGatewayInfoViewModel::class.java
    }

    // These observers use the fragment's view as lifecycle owner, so they are removed when the view
    // is destroyed.
    override fun startObserve() {
        mViewModel.gatewayList.observe(viewLifecycleOwner, GatewayListObserver(this))
        mViewModel.position.observe(viewLifecycleOwner, GatewayCountObserver(this))
        mViewModel.message.observe(viewLifecycleOwner, GatewayToastObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, GatewayInfoErrorObserver(this))
    }
}
