/*
 * Shows a searchable list of install orders with pull-to-refresh and load-more, built in initView
 * and reloaded on every resume. Tapping an item's message view opens InstallOrderEvaluateActivity
 * for that order's id. Refresh, load-more and search events go to listener objects that each
 * receive this fragment. The view model's order list, error message and exception streams go to
 * observers tied to the view lifecycle.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.admin

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderInstallAdminAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderEvaluateActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.install.listeners.EvaluateListObserver
import app.install.listeners.NetworkErrorObserver2
import app.install.listeners.EvaluateLoadMoreListener
import app.install.listeners.EvaluateRefreshListener
import app.install.listeners.InstallWaitEvaluateAdminSearchClear
import app.install.listeners.SearchRefreshClickListener
import app.install.listeners.SearchTextWatcher
import app.install.listeners.ToastMessageObserver

class InstallWaitEvaluateAdminFragment : AbstractFragment<InstallWaitEvaluateAdminViewModel>() {

    /**
     * This instance is scoped to the host activity, so it is shared with other fragments of that
     * activity.
     */
    lateinit var mLoadViewModel: WorkOrderViewModel
    lateinit var adapter: OrderInstallAdminAdapter
    var page:Int = 1

    override fun providerVMClass(): Class<InstallWaitEvaluateAdminViewModel>? {
        return InstallWaitEvaluateAdminViewModel::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_list
    }

    override fun initData() {}

    override fun initView() {
        mLoadViewModel =
                activity?.let { ViewModelProviders.of(it).get(WorkOrderViewModel::class.java) }!!
        // initRefreshLayout calls view!!, so initView must run only after the fragment's view
        // exists.
        initRefreshLayout()
        adapter = activity?.let {
            // The adapter starts with an empty list.
            OrderInstallAdminAdapter(it, mutableListOf(), 2)
        }!!

        view!!.findViewById<RecyclerView>(R.id.recycler).layoutManager =
            LinearLayoutManager(activity)
        // Only clicks on item_message are handled, and other views fall through the when without
        // effect.
        adapter.itemClickListener = { view, _, t ->
            when (view.id) {
                R.id.item_message -> {
                    val intent = Intent(activity, InstallOrderEvaluateActivity::class.java)
                    intent.putExtra("id", t.id)
                    startActivity(intent)
                }
            }
        }

        view!!.findViewById<RecyclerView>(R.id.recycler).adapter = adapter

        initSearchViews()
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, the list reloads each time the fragment returns,
        // including after coming back from InstallOrderEvaluateActivity.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
    }

    override fun startObserve() {
        // These observers are bound to this fragment's view lifecycle, so they are removed when
        // the view is destroyed.
        mViewModel.getOrderList().observe(viewLifecycleOwner, EvaluateListObserver(this))
        mViewModel.getErrorMessage().observe(viewLifecycleOwner, ToastMessageObserver(this))

        mViewModel.mException.observe(viewLifecycleOwner, NetworkErrorObserver2(this))
    }

    /*
      刷新完成
     */
    fun finishRefresh(){
        // Both states are ended regardless of which one is active, so one call stops either
        // spinner.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
    }

    /*
      初始化刷新布局
     */
    fun initRefreshLayout() {
        // With auto load-more off, the next page loads only on a pull-up gesture, not when the
        // list is simply scrolled to the bottom.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableAutoLoadMore(false)
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener(EvaluateRefreshListener(this))
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener(EvaluateLoadMoreListener(this))
    }

    /*
     监听搜索栏的内容的变化
    */
    fun initSearchViews() {

        // The watcher gets this fragment so it can react to each edit of the search text.
        view!!.findViewById<EditText>(R.id.et_search).addTextChangedListener(SearchTextWatcher(this))

        view!!.findViewById<ImageView>(R.id.iv_clear).setOnClickListener(InstallWaitEvaluateAdminSearchClear(this))

        view!!.findViewById<ImageView>(R.id.iv_search_action).setOnClickListener(SearchRefreshClickListener(this))
    }
}
