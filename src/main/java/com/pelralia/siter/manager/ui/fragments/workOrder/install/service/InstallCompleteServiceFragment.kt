/*
 * Shows the paged list of install orders in the Complete state and opens a detail screen when one
 * is tapped. initView connects the SmartRefreshLayout refresh and load-more callbacks, the search
 * controls and the RecyclerView adapter to helper classes that each receive this fragment.
 * startObserve hooks the view model's list, loading, message and exception LiveData to observers
 * that are also given the fragment. Each onResume triggers a refresh.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderInstallServiceAdapter
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailServiceActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.workorder.install.service.CompleteSearchClickListener
import app.workorder.install.service.CompleteSearchWatcher
import app.workorder.install.service.InstallCompleteErrorObserver
import app.workorder.install.service.InstallCompleteListObserver
import app.workorder.install.service.InstallCompleteLoadMoreListener
import app.workorder.install.service.InstallCompleteRefreshListener
import app.workorder.install.service.InstallCompleteServiceSearchClear
import app.workorder.install.service.InstallCompleteToastObserver
import app.workorder.install.service.NoOpBooleanObserver

class InstallCompleteServiceFragment : AbstractFragment<InstallCompleteServiceViewModel>() {
    /**
     * Taken from the host activity's ViewModelProviders scope, so any fragment in the same
     * activity that asks for WorkOrderViewModel gets this same instance.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel
    lateinit var adapter: OrderInstallServiceAdapter

    /**
     * A public, mutable page counter that starts at 1; the view model clears its list only when it
     * is asked for page 1.
     */
    var pageNum = 1
    private var searchKeyword = ""

    override fun getLayoutResId(): Int = R.layout.fragment_list

    override fun initView() {
        // Throws if the fragment is not attached to an activity.
        val activity = activity!!
        mLoadViewModel = ViewModelProviders.of(activity).get(WorkOrderViewModel::class.java)

        initSmartRefresh()

        adapter = OrderInstallServiceAdapter(
            activity!!,
            ArrayList(),
            3
        ).apply {
            // A tap opens InstallOrderDetailServiceActivity with the tapped item's id, projectId
            // and projectName, plus OrderState.Complete.value under the orderState key.
            onItemClickListener = {_, _, item ->
                val fragment = this@InstallCompleteServiceFragment
                val intent = Intent(fragment.activity, InstallOrderDetailServiceActivity::class.java)
                intent.putExtra("id", item.id)
                intent.putExtra("projectId", item.projectId)
                intent.putExtra("projectName", item.projectName)
                intent.putExtra("orderState", OrderState.Complete.value)
                fragment.startActivity(intent)
            }
        }

        // This block and the next look up the same RecyclerView by id; the layout manager is set
        // first, then the adapter built above.
        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(activity)
        }

        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            adapter = this@InstallCompleteServiceFragment.adapter
        }

        initSearch()
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        // autoRefresh shows the refresh header and fires the registered refresh listener, so the
        // list is reloaded through InstallCompleteRefreshListener every time this screen resumes.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
    }

    private fun initSearch(){
        // Text changes, the clear icon and the search icon are each handled by a helper that holds
        // a reference to this fragment.
        requireView().findViewById<EditText>(R.id.et_search).addTextChangedListener(CompleteSearchWatcher(this))
        requireView().findViewById<ImageView>(R.id.iv_clear).setOnClickListener(InstallCompleteServiceSearchClear(this))
        requireView().findViewById<ImageView>(R.id.iv_search_action).setOnClickListener(CompleteSearchClickListener(this))
    }

    private fun initSmartRefresh() {
        // With auto load-more off, reaching the end of the list does not fetch the next page by
        // itself; the user has to pull up to fire InstallCompleteLoadMoreListener.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setEnableAutoLoadMore(false)
        //刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnRefreshListener(InstallCompleteRefreshListener(this))

        //加载更多
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnLoadMoreListener(InstallCompleteLoadMoreListener(this))
    }

    /**
     * Ends both the load-more and refresh animations; it uses requireView, so it throws if it is
     * called before the view exists or after it is destroyed.
     */
    fun finishRefreshAndLoadMore() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
    }

    /**
     * The fragment's view is the lifecycle owner, so these observers stay registered until the
     * fragment's view is destroyed.
     */
    override fun startObserve() {
        mViewModel.run {
            getListLiveData().observe(viewLifecycleOwner, InstallCompleteListObserver(this@InstallCompleteServiceFragment))
            getLoadingLiveData().observe(viewLifecycleOwner, NoOpBooleanObserver)
            getMessageLiveData().observe(viewLifecycleOwner, InstallCompleteToastObserver(this@InstallCompleteServiceFragment))
            mException.observe(viewLifecycleOwner, InstallCompleteErrorObserver(this@InstallCompleteServiceFragment))
        }
    }

    override fun providerVMClass(): Class<InstallCompleteServiceViewModel> = InstallCompleteServiceViewModel::class.java

}
