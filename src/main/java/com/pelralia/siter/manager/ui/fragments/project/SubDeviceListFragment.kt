/*
 * Abstract fragment that shows a refreshable list of sub-devices, narrowed by a state filter, a
 * line filter and a search box. initView wires the list, the refresh layout, the two filter
 * spinners and the search box, and the first resume requests an auto-refresh. Listener and
 * observer classes are given this fragment and react to refresh, load-more, clicks, search and
 * view-model data. Subclasses supply refreshList, the result callback and the search hint.
 * onDestroy dismisses both popups and clears the view model's state lists.
 */
package com.pelralia.siter.manager.ui.fragments.project

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.util.TraceLog
import app.common.util.addTextWatcher
import app.dialog.listener.DropdownPopup
import app.dialog.listener.createStatePopup
import app.project.listeners.SubDeviceListLoadMoreListener
import app.project.listeners.SubDeviceListRefreshListener
import app.project.listeners.SubDeviceListObserver
import app.project.listeners.SubDeviceListObserver2
import app.project.listeners.SubDeviceRefreshClick
import app.project.listeners.SubDeviceSearchClick
import app.project.listeners.SubDeviceSearchEditorAction
import app.project.listeners.SubDeviceStateObserver
import app.project.listeners.SubDeviceSyncClick
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData
import com.pelralia.siter.manager.model.vo.StateData
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectInfoForSubDeviceFragmentViewModel
import kotlinx.android.synthetic.main.fragment_project_gateway_info.*

abstract class SubDeviceListFragment : AbstractFragment<ProjectInfoForSubDeviceFragmentViewModel>() {

    override fun getLayoutResId() = R.layout.fragment_project_gateway_info

    private var statePopup: DropdownPopup? = null
    private var linePopup: DropdownPopup? = null

    override fun initView() {
        // context!! throws if the fragment is not attached, so initView must run while it is
        // attached.
        recyclerView.layoutManager = LinearLayoutManager(context!!)
        recyclerView.addItemDecoration(DividerItemDecoration(context!!, DividerItemDecoration.VERTICAL))
        initRefresh()
        initSpinners()
        initSearch()
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // The auto-refresh is passed as a block to loadWhenIdle rather than run at once.
        loadWhenIdle {
            smartRefreshLayout.autoRefresh()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Ends any refresh or load-more still in progress whenever the fragment becomes visible.
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TraceLog.log("ttttttttttttt", "#onCreate ${hashCode()}")
    }

    override fun onDestroy() {
        super.onDestroy()
        TraceLog.log("ttttttttttttt", "#onDestroy ${hashCode()}")
        // Popups are dismissed and dropped so none stays open after the fragment is destroyed.
        statePopup?.dismissPopup()
        statePopup = null
        linePopup?.dismissPopup()
        linePopup = null
        // Clears the view model's fault and online state lists.
        mViewModel.faultStates.value = null
        mViewModel.onlineStates.value = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        TraceLog.log("ttttttttttttt", "#onDestroyView ${hashCode()}")
    }

    override fun providerVMClass() = ProjectInfoForSubDeviceFragmentViewModel::class.java

    // Null data shows nothing. Otherwise an "all" entry with an empty code goes first, so three
    // states give a four-item popup. Choosing an entry stores its code, shows its name on
    // spinner_state and calls refreshList(true).
    fun showStatePopup(data: List<StateData>?) {
        if (data != null) {
            val list = arrayListOf<StateData>()
            list.add(StateData("", context!!.resources.getString(R.string.all)))
            list.addAll(data)
            // Dismisses the previous popup before it is replaced, so only one state popup is open
            // at a time.
            statePopup?.dismissPopup()
            statePopup = createStatePopup(context!!, list) {
                stateCode = it.code
                spinner_state.text = it.name
                statePopup?.dismissPopup()
                refreshList(true)
            }
            // Shown below spinner_state with offsets 0 and 5.
            statePopup?.showAsDropDown(spinner_state, 0, 5)
        }
    }

    fun setNoDataVisible(isVisible: Boolean) {
        no_data.visibility =  if (isVisible) View.VISIBLE else View.GONE
    }

    // Starts empty, the same code the "all" entry uses.
    private var stateCode: String = ""

    // Both popups call this with true after a selection changes.
    abstract fun refreshList(isSwitchLine: Boolean)

    fun setStateCode(stateCode: String) {
        this.stateCode = stateCode
    }

    fun getStateCode() = stateCode

    private var lineCode = ""

    fun setLineCode(lineCode: String) {
        this.lineCode = lineCode
    }

    fun getLineCode() = lineCode

    // Subclasses supply the handler for a loaded list of sub-devices.
    abstract fun getResultCallback(): (List<ProjectSubDeviceData>) -> Unit

    // Works like showStatePopup but sets lineCode and spinner_line.
    fun showLinePopup(data: List<StateData>?) {
        if (data != null) {
            val list = arrayListOf<StateData>()
            list.add(StateData("", context!!.resources.getString(R.string.all)))
            list.addAll(data)
            linePopup?.dismissPopup()
            linePopup = createStatePopup(context!!, list) {
                lineCode = it.code
                spinner_line.text = it.name
                linePopup?.dismissPopup()
                refreshList(true)
            }
            linePopup?.showAsDropDown(spinner_line, 0, 5)
        }
    }

    private fun initRefresh() {
        // Auto load-more and manual load-more are both disabled here, although a load-more
        // listener is still registered.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(SubDeviceListRefreshListener(this))
        smartRefreshLayout.setOnLoadMoreListener(SubDeviceListLoadMoreListener(this))
        smartRefreshLayout.setEnableLoadMore(false)
    }

    private fun initSpinners() {
        spinner_line.setOnClickListener(SubDeviceSyncClick(this))
        spinner_state.setOnClickListener(SubDeviceRefreshClick(this))
    }

    private fun initSearch() {
        et_search.hint = getString(getSearchHintResId())
        // The search button stays disabled until the box holds text, and the text watcher
        // re-checks this after every change.
        iv_search_action.isEnabled = false
        et_search.addTextWatcher {
            afterChanged {
                iv_search_action.isEnabled = it.isNotEmpty()
            }
        }
        et_search.setOnEditorActionListener(SubDeviceSearchEditorAction(this))

        //搜索按钮
        iv_search_action.setOnClickListener(SubDeviceSearchClick(this))
    }

    abstract fun getSearchHintResId(): Int

    override fun startObserve() {
        super.startObserve()
        // Each observer is bound to this fragment's lifecycle and receives the fragment itself.
        mViewModel.subDevices.observe(this, SubDeviceListObserver(this))
        mViewModel.faultStates.observe(this, SubDeviceStateObserver(this))
        mViewModel.onlineStates.observe(this, SubDeviceListObserver2(this))
    }
}
