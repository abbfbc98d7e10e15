/*
 * Shows a project's gateways in a pull-to-refresh list, filtered by search text and two dropdown
 * filters (online state and fault state). Search, refresh, load-more and spinner clicks are
 * handled by listener objects built with this fragment, and the view model's gateway list and two
 * state lists are observed through observer objects. popFaults and popOnlines build a dropdown
 * whose first entry is "all" with an empty code. Picking an entry stores its code, relabels the
 * spinner and calls loadData, which sends projectId, both codes and the current search text to the
 * view model.
 */
package com.pelralia.siter.manager.ui.fragments.project

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.listener.DropdownPopup
import app.dialog.listener.createStatePopup
import app.project.listeners.GatewayListCheckClickListener
import app.project.listeners.GatewayListObserver
import app.project.listeners.GatewayListRefreshObserver
import app.project.listeners.GatewayListSearchActionListener
import app.project.listeners.GatewayListSearchClickListener
import app.project.listeners.GatewayListSubmitClickListener
import app.project.listeners.ProjectGatewayListObserver
import app.project.listeners.ProjectGatewayLoadMoreListener
import app.project.listeners.ProjectGatewayRefreshListener
import app.common.util.TraceLog
import app.common.util.addTextWatcher
import app.common.util.textString
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.ProjectGatewayAdapter
import com.pelralia.siter.manager.model.vo.StateData
import com.pelralia.siter.manager.ui.activitys.project.GatewayInfoActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectInfoForGatewayFragmentViewModel
import kotlinx.android.synthetic.main.fragment_project_gateway_info.*

class ProjectInfoForGatewayListFragment : AbstractFragment<ProjectInfoForGatewayFragmentViewModel>() {

    // Set in onCreate from the "_projectId" argument, or "" when it is missing, so it is
    // initialized before initView and loadData read it.
    lateinit var projectId: String
    lateinit var adapter: ProjectGatewayAdapter

    // Each popup is kept so that it can be dismissed before a replacement is shown and again in
    // onDestroyView.
    private var onlinePopup: DropdownPopup? = null
    private var statePopup: DropdownPopup? = null

    override fun startObserve() {
        super.startObserve()
        // The observers are tied to the fragment's lifecycle, not the view's, so they outlive
        // onDestroyView.
        mViewModel.projectGateways.observe(this, ProjectGatewayListObserver(this))
        mViewModel.faultStates.observe(this, GatewayListObserver(this))
        mViewModel.onlineStates.observe(this, GatewayListRefreshObserver(this))
    }

    override fun providerVMClass(): Class<ProjectInfoForGatewayFragmentViewModel> {
        return ProjectInfoForGatewayFragmentViewModel::class.java
    }

    override fun getLayoutResId() = R.layout.fragment_project_gateway_info

    override fun initView() {
        initSearch()
        initRefresh()
        // context!! throws if the fragment is not attached when the view is set up.
        recyclerView.layoutManager = LinearLayoutManager(context!!)
        recyclerView.addItemDecoration(DividerItemDecoration(context!!, RecyclerView.VERTICAL))
        adapter = ProjectGatewayAdapter()
        // The swipe action opens the gateway editor with the row's id, then closes the swiped row.
        adapter.actionListener = { _, _, _, data, swipe ->
            val intent = Intent(activity, EditGatewayActivity::class.java)
            intent.putExtra("gatewayId", data.id)
            startActivity(intent)
            swipe.close()
        }
        // The clicked position indexes adapter.dataList, and projectId is passed along with the
        // gateway id.
        adapter.itemClickListener = { _, position ->
            GatewayInfoActivity.start(activity!!, adapter.dataList[position].id, projectId)
        }
        recyclerView.adapter = adapter
        initSpinners()
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // The first refresh is queued through loadWhenIdle instead of being started inside the
        // resume call.
        loadWhenIdle {
            smartRefreshLayout.autoRefresh()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Whenever the fragment becomes visible, any refresh or load-more indicator still running
        // is stopped.
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }

    private fun initSearch() {
        et_search.hint = getString(R.string.search_gateway_hint)
        // The search action starts disabled and is enabled only while the text is non-empty,
        // checked after every edit.
        iv_search_action.isEnabled = false
        et_search.addTextWatcher {
            afterChanged {
                iv_search_action.isEnabled = it.isNotEmpty()
            }
        }
        et_search.setOnEditorActionListener(GatewayListSearchActionListener(this))
        iv_search_action.setOnClickListener(GatewayListSearchClickListener(this))
    }

    private fun initRefresh() {
        // Auto load-more is off, so more pages are requested only through the load-more listener.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(ProjectGatewayRefreshListener(this))
        smartRefreshLayout.setOnLoadMoreListener(ProjectGatewayLoadMoreListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        statePopup?.dismissPopup()
        onlinePopup?.dismissPopup()
        // The state lists are set to null so that any later delivery carries null, which popFaults
        // and popOnlines ignore.
        mViewModel.faultStates.value = null
        mViewModel.onlineStates.value = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        projectId = arguments?.getString("_projectId") ?: ""
        TraceLog.log("ttttttttttttt", "#onCreate " + hashCode())
    }

    private fun initSpinners() {
        val submitListener = GatewayListSubmitClickListener(this)
        spinner_line.setOnClickListener(submitListener)
        spinner_state.setOnClickListener(GatewayListCheckClickListener(this))
    }

    companion object {

        fun newInstance(projectId: String): ProjectInfoForGatewayListFragment {
            val fragment = ProjectInfoForGatewayListFragment()
            val args = bundleOf(
                    "_projectId" to projectId
            )
            fragment.arguments = args
            return fragment
        }

    }

    // Both codes start empty, the same code as the "all" entry, so the first load applies neither
    // filter.
    private var lineCode = ""
    private var stateCode = ""

    fun loadData(showProgress: Boolean) {
        mViewModel.listProjectGateway(projectId, lineCode, stateCode, et_search.textString(), showProgress)
    }

    // Does nothing on a null list. For a list of 2 fault states, the popup shows 3 entries, with
    // "all" (code "") first.
    fun popFaults(list: List<StateData>?) {
        if (list != null) {
            val all = context!!.resources.getString(R.string.all)
            val data = mutableListOf(
                    StateData("", all)
            ).also {
                it.addAll(list)
            }
            // Any open fault popup is dismissed first, so at most one is shown.
            statePopup?.dismissPopup()
            statePopup = createStatePopup(context!!, data) { stateData ->
                stateCode = stateData.code
                spinner_state.text = stateData.name
                statePopup?.dismissPopup()
                loadData(true)
            }.also {
                // Anchored below spinner_state with a vertical offset of 5.
                it.showAsDropDown(spinner_state, 0, 5)
            }
        }
    }

    // Same as popFaults, but it sets lineCode and spinner_line instead of the fault-state fields.
    fun popOnlines(list: List<StateData>?) {
        if (list != null) {
            val all = context!!.resources.getString(R.string.all)
            val data = mutableListOf(
                    StateData("", all)
            ).also {
                it.addAll(list)
            }
            onlinePopup?.dismissPopup()
            onlinePopup = createStatePopup(context!!, data) { stateData ->
                lineCode = stateData.code
                spinner_line.text = stateData.name
                onlinePopup?.dismissPopup()
                loadData(true)
            }.also {
                it.showAsDropDown(spinner_line, 0, 5)
            }
        }
    }

    fun setNoDataVisible(visible: Boolean) {
        val status = if (visible) View.VISIBLE else View.GONE
        // GONE removes the view from layout rather than just hiding it.
        no_data.visibility = status
    }
}
