/*
 * Shows an install work order's sub-devices in a pull-to-refresh, load-more list with a search
 * box, and lets the user open, edit or unbind each device. initView sets up the add button, the
 * refresh layout, the search controls and the adapter callbacks, reading projectId and orderState
 * from the hosting activity's intent. Listeners and observers are built with the fragment itself,
 * which exposes page, getAdapter and finishRefreshAndLoad as public members. Every onResume calls
 * autoRefresh, so the list reloads on first display and whenever the screen comes back, such as
 * after the edit screen closes.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import app.resources.ViewIds
import com.pelralia.siter.manager.adapter.OrderSubDeviceAdapter
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDeviceActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import c.b.a.a.h as SwipeItemState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.workorder.install.service.AddSubDeviceClickListener
import app.workorder.install.service.InstallSubDeviceInfoSearchClear
import app.workorder.install.service.SubDeviceCountObserver
import app.workorder.install.service.SubDeviceErrorObserver
import app.workorder.install.service.SubDeviceListObserver
import app.workorder.install.service.SubDeviceLoadMoreListener
import app.workorder.install.service.SubDeviceRefreshListener
import app.workorder.install.service.SubDeviceSearchClickListener
import app.workorder.install.service.SubDeviceSearchWatcher
import app.workorder.install.service.SubDeviceToastObserver

class InstallSubDeviceInfoFragment : AbstractFragment<InstallSubDeviceInfoViewModel>() {

    /**
     * Assigned only in initView, so calling getAdapter before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: OrderSubDeviceAdapter
    /**
     * Starts at page 1; nothing in this class changes it, so any paging updates must come from
     * code holding the fragment.
     */
    var page = 1

    override fun getLayoutResId(): Int {
        return R.layout.fragment_button_and_list
    }

    override fun initData() {}

    override fun initView() {
        requireView().findViewById<TextView>(ViewIds.button).text =
            requireActivity().resources.getString(R.string.continue_to_add_sub_device)
        // The add button is visible only when the orderState extra equals PendingComplete's value;
        // a missing extra gives null, which never matches, so the button is hidden.
        val visible = if (requireActivity().intent.getStringExtra("orderState") == OrderState.PendingComplete.value
        ) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(ViewIds.button).visibility = visible
        requireView().findViewById<TextView>(ViewIds.button).setOnClickListener(AddSubDeviceClickListener(this))

        initRefreshLayout()
        initSearch()

        adapter = OrderSubDeviceAdapter(requireActivity(), arrayListOf(), requireActivity().intent.getStringExtra("orderState"))
        // Tapping a row opens InstallOrderDeviceActivity with that row's id and code, and passes
        // on the host intent's projectId and orderState unchanged.
        adapter.actionListener = { _, _, itemData ->
            val intent = Intent(activity, InstallOrderDeviceActivity::class.java)
            intent.putExtra("deviceId", itemData.id)
            intent.putExtra("deviceCode", itemData.code)
            intent.putExtra("projectId", requireActivity().intent.getStringExtra("projectId"))
            intent.putExtra("orderState", requireActivity().intent.getStringExtra("orderState"))
            startActivity(intent)
        }
        // Dispatches on the id of the tapped child view; clicks on any view other than tv_edit or
        // tv_delete do nothing.
        adapter.itemClickListener = { view: View, _: Int, flagPosition: Int, bean: ProjectSubDeviceData, _: SwipeItemState ->
            when (view.id) {
                R.id.tv_edit -> {
                    val intent = Intent(activity, EditDeviceActivity::class.java)
                    intent.putExtra("deviceId", bean.id)
                    intent.putExtra("type", 1)
                    // Unlike the row tap, orderState is not passed to the edit screen, only the
                    // device id, type and projectId.
                    intent.putExtra("projectId", requireActivity().intent.getStringExtra("projectId"))
                    startActivity(intent)
                }
                R.id.tv_delete -> {
                    // Passes the device id and flagPosition to the view model; the fragment
                    // removes no row itself, and any list change has to arrive through the
                    // observers.
                    mViewModel.unBind(bean.id, flagPosition)
                }
            }
        }

        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
    }

    fun getAdapter() = adapter

    /**
     * 搜索刷新
     */
    private fun initSearch() {
        requireView().findViewById<EditText>(ViewIds.et_search).addTextChangedListener(
            SubDeviceSearchWatcher(this))
        requireView().findViewById<ImageView>(ViewIds.iv_clear).setOnClickListener(InstallSubDeviceInfoSearchClear(this))// 清空输入内容
        requireView().findViewById<ImageView>(ViewIds.iv_search_action).setOnClickListener(SubDeviceSearchClickListener(this))// 搜索监听
    }

    /**
     *下拉刷新加载更多
     */
    private fun initRefreshLayout() {
        // With auto load-more off, scrolling to the bottom does not fetch the next page; the user
        // has to pull up, which then triggers SubDeviceLoadMoreListener.
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableAutoLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setOnRefreshListener(SubDeviceRefreshListener(this))
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setOnLoadMoreListener(SubDeviceLoadMoreListener(this))
    }

    /**
     * 特别说明 此方法是刷新目前就一个 SmartRefreshLayout，否者哪个RV或其他需要刷新的，都要独立自己去刷新
     */
    override fun onResume() {
        super.onResume()
        // autoRefresh plays the refresh animation and fires the refresh listener, so the first
        // page is fetched without any user gesture.
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }

    /**
     *完成刷新与加载事件
     */
    fun finishRefreshAndLoad() {
        // Ends both the load-more and refresh states in one call, so the same method works
        // whichever of the two loads has just finished.
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishRefresh()
    }

    override fun providerVMClass(): Class<InstallSubDeviceInfoViewModel>? =
        InstallSubDeviceInfoViewModel::class.java

    /**
     * These observers use the fragment's view as lifecycle owner, so they are removed when the view
     * is destroyed.
     */
    override fun startObserve() {
        mViewModel.subDeviceList.observe(viewLifecycleOwner, SubDeviceListObserver(this))
        mViewModel.position.observe(viewLifecycleOwner, SubDeviceCountObserver(this))

        // Messages and exceptions from the view model each go to their own observer, apart from
        // the list and count updates above.
        mViewModel.message.observe(viewLifecycleOwner, SubDeviceToastObserver(this))
        mViewModel.mException.observe(viewLifecycleOwner, SubDeviceErrorObserver(this))
    }
}
