/*
 * Shows a pull-to-refresh list of install service work orders waiting to be received, where each
 * row can be accepted, rejected with a chosen reason, opened for details or shown on a map.
 * initView sets up the refresh layout, the adapter's click handling and the search box, all found
 * by id on the fragment's view, so it must run after that view exists. Refresh, load-more and
 * search events go to listener objects that are given this fragment, and the ViewModel's LiveData
 * results come back through observer objects that are also given it. page and searchKey are
 * public, so those objects can read and change them.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import app.dialog.listener.MapChooseDialog
import app.workorder.install.service.InstallWaitReceiveServiceSearchClear
import app.workorder.install.service.ReceiveCountObserver
import app.workorder.install.service.ReceiveListObserver
import app.workorder.install.service.ReceiveLoadMoreListener
import app.workorder.install.service.ReceiveRefreshListener
import app.workorder.install.service.ReceiveSearchClickListener
import app.workorder.install.service.ReceiveSearchTextWatcher
import app.workorder.install.service.WaitReceiveCountObserver
import app.workorder.install.service.WaitReceiveErrorObserver
import app.workorder.install.service.WaitReceiveToastObserver
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderInstallServiceAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailServiceActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.pelralia.siter.manager.widget.RejectOrdersDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class InstallWaitReceiveServiceFragment : AbstractFragment<InstallWaitReceiveServiceViewModel>() {
    lateinit var mLoadViewModel: WorkOrderViewModel
    lateinit var adapter: OrderInstallServiceAdapter
    var rejectDialog: RejectOrdersDialog<String>?  =  null
    var page    =   1
    var searchKey = ""


    override fun getLayoutResId(): Int {
        return R.layout.fragment_list
    }

    override fun initData() {

    }

    override fun initView() {
        // Scoped to the activity, so every fragment in that activity that asks for
        // WorkOrderViewModel gets this same instance.
        mLoadViewModel = ViewModelProviders.of(activity!!).get(WorkOrderViewModel::class.java)
        initRefresh()
        adapter = OrderInstallServiceAdapter(activity!!, mutableListOf(), 0)
        // v is the tapped view, p the row position and item that row's order; taps on view ids not
        // matched below do nothing.
        adapter.onItemClickListener = { v, p, item ->
            when (v.id) {
                // The position is passed along with the id so that the receivedPosition result can
                // name the row that was handled.
                R.id.tv_receive -> mViewModel.receive(p, item.id)
                R.id.tv_refuse -> {
                    val builder = RejectOrdersDialog.Builder<String>()
                    builder.title = context!!.resources.getString(R.string.reject)
                    // Runs only when the dialog is submitted, with the reason the user picked, and
                    // sends the same position and id as a receive would.
                    builder.onSubmitListener = { _, reason ->
                        mViewModel.reject(p, item.id, reason)
                    }
                    val items  = mutableListOf<String>()
                    items.add(resources.getString(R.string.reason1))
                    items.add(resources.getString(R.string.reason2))
                    items.add(resources.getString(R.string.other_reason))
                    builder.apply {
                        data = items
                        // Each reason string becomes an unchecked dialog item that uses the string
                        // for both of its text fields.
                        dataAdapter = {
                            RejectOrdersDialog.Item(false,it,it)
                        }
                    }
                    rejectDialog = builder.build()
                    // The built dialog is kept in rejectDialog and shown under the fragment tag
                    // "debug".
                    rejectDialog?.show(activity!!.supportFragmentManager,"debug")

                }
                R.id.item_message -> {
                        // The detail screen gets the order id plus the project id and name under
                        // these extra keys, so it must read the same keys.
                        startActivity(Intent(activity, InstallOrderDetailServiceActivity::class.java).apply {
                            putExtra("id",item.id)
                            putExtra("projectId",item.projectId)
                            putExtra("projectName",item.projectName)
                        })
                }
                R.id.iv_navigation -> {
                    MapChooseDialog(activity!!, item.latitude, item.longitude,item.address).show()
                }
            }
        }
        view!!.findViewById<RecyclerView>(ViewIds.recycler).layoutManager =
            LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(ViewIds.recycler).adapter = adapter
        bindSearchListeners()
    }

    private fun bindSearchListeners() {
        view!!.findViewById<EditText>(ViewIds.et_search).addTextChangedListener(
            ReceiveSearchTextWatcher(this)
        )
        view!!.findViewById<ImageView>(ViewIds.iv_clear).setOnClickListener(
            InstallWaitReceiveServiceSearchClear(this))
        view!!.findViewById<ImageView>(ViewIds.iv_search_action).setOnClickListener(
            ReceiveSearchClickListener(this))
    }

    override fun providerVMClass(): Class<InstallWaitReceiveServiceViewModel>?  = InstallWaitReceiveServiceViewModel::class.java

    /**
     * 初始化刷新组件
     */
    private fun initRefresh() {
        // With auto load-more off, the next page is asked for only when the user pulls up at the
        // end of the list, not as soon as the end scrolls into view.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableAutoLoadMore(false)
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
            .setOnRefreshListener(ReceiveRefreshListener(this))
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
            .setOnLoadMoreListener(ReceiveLoadMoreListener(this))
    }

    fun finishRefresh() {
        // Both indicators are ended, so one call works whichever gesture started the request.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishRefresh()
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh shows the refresh animation and fires the refresh listener, so the list
        // reloads every time the fragment resumes, including on return from the detail screen.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }

    /**
     * These observers use the fragment's view as lifecycle owner, so they are removed when the view
     * is destroyed.
     */
    override fun startObserve() {
        mViewModel.list.observe(viewLifecycleOwner, ReceiveListObserver(this))
        // Received and rejected positions go to different observer classes, so each action can
        // update the list in its own way.
        mViewModel.receivedPosition.observe(viewLifecycleOwner, ReceiveCountObserver( this))
        mViewModel.rejectedPosition.observe(viewLifecycleOwner, WaitReceiveCountObserver(this))
        mViewModel.errorMessage.observe(viewLifecycleOwner, WaitReceiveToastObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, WaitReceiveErrorObserver(this))
    }

}
