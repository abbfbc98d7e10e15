/*
 * Provides a base for device-list screens: a searchable, pull-to-refresh RecyclerView of devices,
 * popups that filter by line and by state, and a command bar shown while the adapter is in
 * selecting mode. Subclasses supply the item layout, the title and the handlers for items and
 * selection. Listener classes built around this fragment handle search, refresh, load-more, filter
 * clicks and the command button. initView must run after the fragment view exists. startObserve
 * links the view model's fault-device and online-device LiveData to their observers. The chosen
 * line and state codes are kept here, and both start as empty strings.
 */
package com.pelralia.siter.manager.ui.fragments.project

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.addTextWatcher
import app.dialog.listener.DropdownPopup
import app.dialog.listener.createStatePopup
import app.project.listeners.DeviceListCommandClickListener
import app.project.listeners.DeviceListLoadMoreListener
import app.project.listeners.DeviceListRefreshListener
import app.project.listeners.DeviceListSearchActionListener
import app.project.listeners.DeviceListSearchClickListener
import app.project.listeners.ProjectDeviceListObserver
import app.project.listeners.ProjectDeviceRefreshClick
import app.project.listeners.ProjectDeviceStateObserver
import app.project.listeners.ProjectDeviceSyncClick
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.DeviceAdapter
import com.pelralia.siter.manager.model.vo.BasicDevice
import com.pelralia.siter.manager.model.vo.StateData
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.project.vm.AbstractDeviceListViewModel
import com.pelralia.siter.manager.widget.MySpinner
import com.scwang.smartrefresh.layout.SmartRefreshLayout

abstract class AbstractDeviceListFragment<T : BasicDevice, VM : AbstractDeviceListViewModel> :
    AbstractFragment<VM>() {

    /**
     * Assigned in initAdapter, so calling getAdapter before initView throws because the field is
     * lateinit.
     */
    private lateinit var adapter: DeviceAdapter<T>
    /**
     * These popup fields are kept so that a later populate call, or onDestroyView, can dismiss the
     * popup that is still open.
     */
    private var linePopup: DropdownPopup? = null
    private var statePopup: DropdownPopup? = null
    private var stateCode: String = ""
    private var lineCode: String = ""

    fun getStateCode() = stateCode
    fun getLineCode() = lineCode

    fun getStatePopup() = statePopup
    fun getLinePopup() = linePopup

    fun getAdapter() = adapter

    abstract fun getItemLayoutId(): Int
    abstract fun getTitleText(): String
    fun setLineCode(code: String) {
        this.lineCode = code
    }

    fun setStateCode(code: String) {
        this.stateCode = code
    }

    /**
     * A null list does nothing. Otherwise an entry labelled with the all string goes first, any
     * open line popup is dismissed, and a new one opens under the line spinner at offset 0, 5.
     * Picking an entry stores its code, shows its name on the spinner, closes the popup and calls
     * setSelectMode(true).
     */
    fun populateLines(lines: List<StateData>?) {
        lines ?: return
        val data = arrayListOf<StateData>()
        val all = context!!.resources.getString(R.string.all)
        data.add(StateData("",all))
        data.addAll(lines)
        linePopup?.dismissPopup()
        val popup = createStatePopup(context!!, data) {
            setLineCode(it.code)
            view!!.findViewById<MySpinner>(R.id.spinner_line).text = it.name
            linePopup?.dismissPopup()
            setSelectMode(true)
        }
        popup.showAsDropDown(view!!.findViewById<MySpinner>(R.id.spinner_line), 0, 5)
        linePopup = popup
    }

    abstract fun setSelectMode(selectMode: Boolean)

    /**
     * Follows the same steps as populateLines, but uses the state spinner, stateCode and
     * statePopup.
     */
    fun populateStates(states: List<StateData>?) {
        states ?: return
        val data = arrayListOf<StateData>()
        val all = context!!.resources.getString(R.string.all)
        data.add(StateData("",all))
        data.addAll(states)
        statePopup?.dismissPopup()
        val popup = createStatePopup(context!!, data) {
            setStateCode(it.code)
            view!!.findViewById<MySpinner>(R.id.spinner_state).text = it.name
            statePopup?.dismissPopup()
            setSelectMode(true)
        }
        popup.showAsDropDown(view!!.findViewById<MySpinner>(R.id.spinner_state), 0, 5)
        statePopup = popup
    }

    fun setNoDataVisible(visible: Boolean) {
        view!!.findViewById<View>(R.id.no_data).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCommandVisible(visible: Boolean) {
        view!!.findViewById<ConstraintLayout>(R.id.cl_command).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The command button is enabled only when at least one item is selected, so an empty list
     * disables it.
     */
    fun updateCommandEnabled(selected: List<Any>) {
        view!!.findViewById<TextView>(R.id.tv_command).isEnabled = selected.isNullOrEmpty().not()
    }

    abstract fun onItemAction(item: T)

    abstract fun onItemClick(item: T)

    abstract fun onDevicesLoaded(devices: List<T>)

    abstract fun getDevices(): List<T>

    /**
     * The command bar starts hidden and is shown only once the adapter's mode listener reports
     * selecting mode.
     */
    override fun initView() {
        initSearch()
        setCommandVisible(false)
        initRefresh()
        view!!.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@AbstractDeviceListFragment.context!!)
            addItemDecoration(
                DividerItemDecoration(
                    this@AbstractDeviceListFragment.context!!,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        initAdapter()
        initFilters()
        view!!.findViewById<TextView>(R.id.tv_command)
            .setOnClickListener(DeviceListCommandClickListener(this))
    }

    override fun startObserve() {
        super.startObserve()
        with(mViewModel) {
            // Both observers use this fragment as the lifecycle owner, so they stop receiving
            // updates when the fragment stops.
            getFaultDevices().observe(this@AbstractDeviceListFragment, ProjectDeviceStateObserver(this@AbstractDeviceListFragment))
            getOnlineDevices().observe(this@AbstractDeviceListFragment, ProjectDeviceListObserver(this@AbstractDeviceListFragment))
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // The first resume starts an automatic refresh once loadWhenIdle runs the block. That
        // refresh in turn calls the refresh listener set in initRefresh.
        loadWhenIdle {
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Ends any refresh or load-more animation that is still running when the fragment becomes
        // visible again.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
    }

    /**
     * The adapter's callbacks hand items back without the T type, so they are cast back to T here.
     */
    @Suppress("UNCHECKED_CAST")
    fun initAdapter() {
        adapter = DeviceAdapter<T>(activity!!, getItemLayoutId()).apply {
            // A tap passes the item to onItemAction, while a long press passes it to onItemClick.
            setItemClickListener { _, _, _, item, swipeLayout ->
                onItemAction(item as T)
                swipeLayout.a()
            }
            setItemLongClickListener { _, _, item -> onItemClick(item as T) }
            setModeChangeListener {
                setCommandVisible(it == DeviceAdapter.SelectMode.Selecting)
            }
            // Every selection change passes the selected items to onDevicesLoaded and then updates
            // whether the command button is enabled.
            setSelectionChangeListener { selected ->
                onDevicesLoaded(selected as List<T>)
                updateCommandEnabled(selected)
            }
        }
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    fun initSearch() {
        view!!.findViewById<EditText>(R.id.et_search).hint = getString(R.string.device_search_hint)
        view!!.findViewById<ImageView>(R.id.iv_search_action).isEnabled = false
        // The search button stays disabled while the search field is empty.
        view!!.findViewById<EditText>(R.id.et_search).addTextWatcher {
            afterChanged { view!!.findViewById<ImageView>(R.id.iv_search_action).isEnabled = it.isNotEmpty() }
        }
        view!!.findViewById<EditText>(R.id.et_search)
            .setOnEditorActionListener(DeviceListSearchActionListener(this))
        view!!.findViewById<ImageView>(R.id.iv_search_action)
            .setOnClickListener(DeviceListSearchClickListener(this))
    }

    fun initRefresh() {
        // With auto load-more off, the load-more listener runs only when the user pulls up at the
        // end of the list.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableAutoLoadMore(false)
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener(DeviceListRefreshListener(this))
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener(DeviceListLoadMoreListener(this))
    }

    fun initFilters() {
        view!!.findViewById<MySpinner>(R.id.spinner_line).setOnClickListener(ProjectDeviceSyncClick(this))
        view!!.findViewById<MySpinner>(R.id.spinner_state).setOnClickListener(ProjectDeviceRefreshClick(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        statePopup?.dismissPopup()
        linePopup?.dismissPopup()
        // Clearing both LiveData values stops the old device lists from being replayed to the
        // observers registered for a new view.
        mViewModel.getFaultDevices().value = null
        mViewModel.getOnlineDevices().value = null
    }
}
