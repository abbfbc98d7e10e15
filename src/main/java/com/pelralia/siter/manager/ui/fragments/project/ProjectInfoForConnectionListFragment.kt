/*
 * Shows a project's connected devices in a pull-to-refresh list that can be filtered by online
 * state, fault state and search text. Every filter change funnels into loadDevices, which hands
 * the project ID, both state codes and the search text to the view model. The view model's
 * LiveData results come back through the observers registered in startObserve. The adapter's
 * selection mode switches a command bar on and off, and the current selection is pushed to the
 * view model. projectId is read in onCreate, so it has to be set before any load runs.
 */
package com.pelralia.siter.manager.ui.fragments.project

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelralia.siter.manager.R
import app.common.util.TraceLog
import app.common.util.addTextWatcher
import app.common.util.textString
import app.dialog.listener.DropdownPopup
import app.dialog.listener.createStatePopup
import app.project.listeners.ConnectionListCheckClickListener
import app.project.listeners.ConnectionListObserver
import app.project.listeners.ConnectionListRefreshListener
import app.project.listeners.ConnectionListRefreshObserver
import app.project.listeners.ConnectionListSubmitClickListener
import app.project.listeners.ProjectConnectionCommandClickListener
import app.project.listeners.ProjectConnectionListObserver
import app.project.listeners.ProjectConnectionLoadMoreListener
import app.project.listeners.ProjectInfoSearchClick
import app.project.listeners.ProjectInfoSearchEditorAction

import com.pelralia.siter.manager.adapter.ProjectConnectionDeviceAdapter
import com.pelralia.siter.manager.model.vo.StateData
import com.pelralia.siter.manager.ui.activitys.project.ProjectConnectionDeviceInfoActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectInfoForConnectionFragmentViewModel
import com.pelralia.siter.manager.widget.MySpinner
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ProjectInfoForConnectionListFragment :
    AbstractFragment<ProjectInfoForConnectionFragmentViewModel>() {

    /**
     * Assigned in initView, so getAdapter and the adapter callbacks only work after the view has
     * been built.
     */
    private lateinit var adapter: ProjectConnectionDeviceAdapter

    companion object {

    }

    /**
     * Read from the "_projectId" argument in onCreate, and an empty string if that argument is
     * missing. Being lateinit, it throws if it is read before onCreate.
     */
    private lateinit var projectId: String//项目ID

    /**
     * Each popup is kept so that building a new one can dismiss the old one, and so onDestroyView
     * can close any that are still open.
     */
    private var linePopup: DropdownPopup? = null
    private var statePopup: DropdownPopup? = null

    /**
     * Codes of the chosen online and fault filters, sent as onlineState and faultState. The
     * prepended "all" entry carries an empty code, the same as these start values.
     */
    private var lineCode: String = ""
    private var stateCode: String = ""


    fun populateStates(list: List<StateData>?) {
        if (list == null) return
        // Works on a fresh list, so the caller's list is never changed, and puts the "all" entry
        // first.
        val copy = ArrayList<StateData>()
        copy.add(StateData("", context!!.resources.getString(R.string.all)))
        copy.addAll(list)

        // Closes any state popup that is already showing, so only one is open at a time.
        statePopup?.dismissPopup()
        val popup =
            createStatePopup(context!!, copy) {
                this.stateCode = it.code
                requireView().findViewById<MySpinner>(R.id.spinner_state)
                    .text = it.name
                statePopup?.dismissPopup()
                loadDevices(true)
            }
        // Anchors the popup under the state spinner, shifted 0 px across and 5 px down.
        popup.showAsDropDown(requireView().findViewById<MySpinner>(R.id.spinner_state), 0, 5)
        statePopup = popup
    }

    /**
     * Reads the filters and search text at call time, so a reload always uses whatever is showing
     * at that moment.
     */
    fun loadDevices(forceLoad: Boolean) {
        mViewModel.listProjectConnectionDevice(
            projectId = projectId,
            onlineState = lineCode,
            faultState = stateCode,
            search = this.getSearchText(),
            refresh = forceLoad
        )
    }

    fun populateLines(list: List<StateData>?) {
        if (list == null) return
        // Same steps as populateStates, but for the online-state spinner and lineCode.
        val copy = ArrayList<StateData>()
        copy.add(StateData("", context!!.resources.getString(R.string.all)))
        copy.addAll(list)

        linePopup?.dismissPopup()
        val popup =
            createStatePopup(context!!, copy) {
                this.lineCode = it.code
                requireView().findViewById<MySpinner>(R.id.spinner_line)
                    .text = it.name
                linePopup?.dismissPopup()
                loadDevices(true)
            }
        popup.showAsDropDown(requireView().findViewById<MySpinner>(R.id.spinner_line), 0, 5)
        linePopup = popup
    }


    fun setNoDataVisible(visible: Boolean) {
        requireView().findViewById<View>(R.id.no_data).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    fun updateCommandEnabled(list: List<*>) {
        // The command button can only be pressed while at least one device is selected.
        requireView().findViewById<TextView>(R.id.tv_command).isEnabled = list.isNotEmpty()
    }

    fun setCommandLayoutVisible(visible: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.cl_command).isVisible =
            visible
    }

    override fun getLayoutResId(): Int = R.layout.fragment_project_gateway_info

    override fun initView() {

        initSearchBar()
        // Starts with the command bar hidden; it comes back through modeChangeListener when the
        // adapter enters EditMode.
        setCommandLayoutVisible(false)

        initRefresh()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context!!)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            DividerItemDecoration(this.context!!, DividerItemDecoration.VERTICAL)
        )
        adapter = ProjectConnectionDeviceAdapter().apply {
            // Opens the device editor with the row's device ID, type 0 and this project's ID.
            menuClickListener = { view, viewType, adapterPosition, data, state ->
                val intent = Intent(activity, EditDeviceActivity::class.java)
                intent.putExtra("deviceId", data.id)
                intent.putExtra("type", 0)
                intent.putExtra("projectId", getProjectId())
                startActivity(intent)
            }

            // A plain row tap opens the device detail screen for that device's ID.
            itemClickListener = { view, pos, data ->
                ProjectConnectionDeviceInfoActivity.start(activity!!, data.id)
            }

            modeChangeListener = {
                setCommandLayoutVisible(it == ProjectConnectionDeviceAdapter.SelectMode.EditMode)
            }

            // Each selection change is stored in the view model, and the command button's enabled
            // state is refreshed from that same list.
            selectionChangedListener = {
                mViewModel.setSelectedDevices(it)
                updateCommandEnabled(it)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        initSpinners()

        // Set last, after the adapter exists, because the command listener is given this fragment.
        requireView().findViewById<TextView>(R.id.tv_command)
            .setOnClickListener(ProjectConnectionCommandClickListener(this))
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // autoRefresh runs the refresh animation and fires the refresh listener set in
        // initRefresh, so the first load goes through the same path as a pull-down.
        loadWhenIdle {
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Stops any refresh or load-more animation left running while the fragment was out of
        // view.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
    }

    //获取搜索的关键字
    fun getSearchText(): String {
        return requireView().findViewById<EditText>(R.id.et_search).textString()
    }

    fun getAdapter(): ProjectConnectionDeviceAdapter {
        return adapter
    }

    fun getProjectId(): String {
        return projectId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        projectId = arguments?.getString("_projectId") ?: ""
        // The hash code makes it possible to tell fragment instances apart in the trace.
        TraceLog.log("ttttttttttttt", "#onCreate " + hashCode())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both popups are dismissed here.
        statePopup?.dismissPopup()
        linePopup?.dismissPopup()
        // Clears both state lists. populateStates and populateLines return early on null, so a
        // cleared value builds no popup.
        mViewModel.faultStates.value = null
        mViewModel.onlineStates.value = null
    }

    fun initSearchBar() {
        requireView().findViewById<EditText>(R.id.et_search)
            .hint = getString(R.string.device_search_hint)

        // The search icon starts disabled and is enabled only while the box holds text.
        requireView().findViewById<ImageView>(R.id.iv_search_action)
            .isEnabled = false

        requireView().findViewById<EditText>(R.id.et_search).addTextWatcher {
            afterChanged { s ->
                requireView().findViewById<ImageView>(R.id.iv_search_action)
                    .isEnabled = s.isNotEmpty()
            }
        }
        // Pressing the keyboard action and tapping the icon each have their own listener, and both
        // are given this fragment.
        requireView().findViewById<EditText>(R.id.et_search).setOnEditorActionListener(
            ProjectInfoSearchEditorAction(this)
        )
        requireView().findViewById<ImageView>(R.id.iv_search_action)
            .setOnClickListener(ProjectInfoSearchClick(this))
    }

    override fun providerVMClass(): Class<ProjectInfoForConnectionFragmentViewModel> =
        ProjectInfoForConnectionFragmentViewModel::class.java

    fun initRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setEnableAutoLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnRefreshListener(
                ConnectionListRefreshListener(this)
            )
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnLoadMoreListener(
                ProjectConnectionLoadMoreListener(this)
            )
    }


    fun initSpinners() {
        // Each spinner gets a listener that is given this fragment. The popups themselves are
        // built in populateLines and populateStates.
        requireView().findViewById<MySpinner>(R.id.spinner_line)
            .setOnClickListener(ConnectionListSubmitClickListener(this))

        requireView().findViewById<MySpinner>(R.id.spinner_state)
            .setOnClickListener(ConnectionListCheckClickListener(this))
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.apply {
            // All three observers use the fragment as lifecycle owner, so they receive values only
            // while it is at least started.
            connectionDevices.observe(
                this@ProjectInfoForConnectionListFragment,
                ProjectConnectionListObserver(mViewModel, this@ProjectInfoForConnectionListFragment)
            )
            faultStates.observe(
                this@ProjectInfoForConnectionListFragment,
                ConnectionListObserver(this@ProjectInfoForConnectionListFragment)
            )
            onlineStates.observe(
                this@ProjectInfoForConnectionListFragment,
                ConnectionListRefreshObserver(this@ProjectInfoForConnectionListFragment)
            )
        }
    }
}
