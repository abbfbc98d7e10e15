/*
 * Shows the devices attached to an install work order in a pull-to-refresh list, with a search box
 * and an add button. initView wires the button, refresh layout, search field and adapter; tapping
 * a row opens a detail screen, and the row actions either open an edit screen or ask the view
 * model to unbind the device. Loading is started by autoRefresh in onResume and handled by
 * listener objects that receive this fragment. startObserve sends the view model's LiveData to
 * observer classes that also hold the fragment. finishRefreshing ends both the refresh and
 * load-more indicators.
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
import com.pelralia.siter.manager.adapter.OrderConnectionDeviceAdapter
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderConnectionDeviceListData
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDeviceActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.workorder.install.service.DeviceCountObserver
import app.workorder.install.service.DeviceInfoAddClickListener
import app.workorder.install.service.DeviceInfoErrorObserver
import app.workorder.install.service.DeviceInfoMessageObserver
import app.workorder.install.service.DeviceListObserver
import app.workorder.install.service.InstallDeviceInfoLoadMoreListener
import app.workorder.install.service.InstallDeviceInfoRefreshListener
import app.workorder.install.service.InstallDeviceInfoSearchClear
import app.workorder.install.service.InstallDeviceInfoSearchClickListener
import app.workorder.install.service.InstallDeviceInfoSearchWatcher

class InstallDeviceInfoFragment : AbstractFragment<InstallDeviceInfoViewModel>() {

    // Current page of the device list
    var pageIndex = 1


    override fun getLayoutResId(): Int {
        return R.layout.fragment_button_and_list
    }

    override fun initData() {

    }

    /**
     * This is assigned only in initView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: OrderConnectionDeviceAdapter

    override fun initView() {

        // Every view lookup goes through requireView, so initView, initSearch and initRefresh must
        // run after the layout is inflated or they throw IllegalStateException.
        requireView().findViewById<TextView>(ViewIds.button).text =
            activity!!.resources.getString(
                R.string.add_device
            )
        // The add button is VISIBLE only when the host activity's "orderState" extra equals
        // OrderState.PendingComplete.value. Any other state, or a missing extra, uses GONE, so the
        // button takes no space.
        requireView().findViewById<TextView>(ViewIds.button).visibility =
            if (activity!!.intent.getStringExtra("orderState") == OrderState.PendingComplete.value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        requireView().findViewById<TextView>(ViewIds.button).setOnClickListener(
            DeviceInfoAddClickListener(
                this
            )
        )
        initRefresh()
        initSearch()
        val context = activity!!
        // The adapter starts with an empty list and is given the host's order state. Rows are
        // filled later through the deviceList observer.
        adapter = OrderConnectionDeviceAdapter(
            context, ArrayList<OrderConnectionDeviceListData>(),
            activity!!.intent.getStringExtra("orderState")
        )

        // A row tap opens InstallOrderDeviceActivity with that device's id and code. It also
        // passes on projectId and orderState from the host activity's intent.
        adapter.itemClickListener = { _, _, data ->
            val intent = Intent(activity, InstallOrderDeviceActivity::class.java)
            intent.putExtra("deviceId", data.id)
            intent.putExtra("deviceCode", data.code)
            intent.putExtra("projectId", activity!!.intent.getStringExtra("projectId"))
            intent.putExtra("orderState", activity!!.intent.getStringExtra("orderState"))
            startActivity(intent)

        }

        // The action is chosen by the id of the clicked child view. Ids other than tv_edit and
        // tv_delete do nothing.
        adapter.itemActionListener = { view, _, position, t, _ ->

            when (view.id) {
                R.id.tv_edit -> {
                    val intent = Intent(activity, EditDeviceActivity::class.java)
                    intent.putExtra("deviceId", t.id)
                    intent.putExtra("type", 0)
                    intent.putExtra(
                        "projectId",
                        activity!!.intent.getStringExtra("projectId")
                    )
                    startActivity(intent)
                }

                R.id.tv_delete -> {
                    // The list position is passed along with the id, so the view model can tell
                    // which row the unbind refers to.
                    mViewModel.unBind(t.id, position)
                }
            }
        }

        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
    }

    fun initSearch() {
        requireView().findViewById<EditText>(ViewIds.et_search).addTextChangedListener(
            InstallDeviceInfoSearchWatcher(this)
        )
        requireView().findViewById<ImageView>(ViewIds.iv_clear).setOnClickListener(
            InstallDeviceInfoSearchClear(
                this
            )
        )
        requireView().findViewById<ImageView>(ViewIds.iv_search_action)
            .setOnClickListener(InstallDeviceInfoSearchClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // This refreshes on every resume. Coming back from the detail or edit screens therefore
        // reloads the list.
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }

    fun initRefresh() {
        requireView().apply {
            findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).apply {
                // With auto load-more turned off, the next page is requested only when the user
                // pulls up at the end of the list.
                setEnableAutoLoadMore(false)
                setOnRefreshListener(
                    InstallDeviceInfoRefreshListener(
                        this@InstallDeviceInfoFragment
                    )
                )
                setOnLoadMoreListener(InstallDeviceInfoLoadMoreListener(this@InstallDeviceInfoFragment))
            }
        }
    }

    override fun providerVMClass(): Class<InstallDeviceInfoViewModel>? {
        return InstallDeviceInfoViewModel::class.java
    }

    /**
     * Both indicators are closed no matter which gesture started the load, so the same call works
     * after either a refresh or a load-more.
     */
    fun finishRefreshing() {
        requireView().apply {
            findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).apply {
                finishLoadMore()
                finishRefresh()
            }
        }

    }

    override fun startObserve() {
        // These observers use the fragment's view as lifecycle owner, so they are removed when the
        // view is destroyed.
        mViewModel.deviceList.observe(viewLifecycleOwner, DeviceListObserver(this))
        // Changes to selectedPosition go to DeviceCountObserver.
        mViewModel.selectedPosition.observe(viewLifecycleOwner, DeviceCountObserver(this))
        mViewModel.message.observe(viewLifecycleOwner, DeviceInfoMessageObserver(this))
        // Errors the view model records in mException are passed to DeviceInfoErrorObserver, which
        // receives this fragment.
        mViewModel.mException.observe(viewLifecycleOwner, DeviceInfoErrorObserver(this))
    }


}
