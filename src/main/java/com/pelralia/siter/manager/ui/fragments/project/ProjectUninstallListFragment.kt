/*
 * Shows a searchable, pull-to-refresh list of projects limited to one ProjectState, which comes
 * from the fragment arguments. onCreate turns the "_state" argument back into a ProjectState, and
 * initView then wires up the search box, the refresh layout and the adapter. startObserve
 * subscribes listener objects to the view model's project list and unbind results, and each of
 * those objects is given this fragment. Loading goes through loadData, which passes the state and
 * the current search text to listProject. Swiping an item opens a confirmation dialog whose
 * positive button receives that item's data.
 */
package com.pelralia.siter.manager.ui.fragments.project

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.util.TraceLog
import app.common.util.addTextWatcher
import app.common.util.textString
import app.dialog.IosDialog
import app.project.listeners.NoOpClick
import app.project.listeners.ProjectUninstallLoadMoreListener
import app.project.listeners.ProjectUninstallRefreshListener
import app.project.listeners.ProjectUnbindResultObserver
import app.project.listeners.ProjectUninstallListObserver
import app.project.listeners.UninstallItemClickListener
import app.project.listeners.UninstallListSearchActionListener
import app.project.listeners.UninstallListSearchClickListener
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.ProjectAdapter
import com.pelralia.siter.manager.model.enums.ProjectState
import com.pelralia.siter.manager.model.vo.ProjectData
import com.pelralia.siter.manager.ui.activitys.project.ProjectInfoActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectUninstallViewModel
import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectViewModel
import com.pelralia.siter.manager.widget.SpaceItemLeftRightZeroDecoration
import kotlinx.android.synthetic.main.fragment_recycleview_advance_search.*

/**
 * 查看未安装项目列表
 *
 */
class ProjectUninstallListFragment : AbstractFragment<ProjectUninstallViewModel>() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_recycleview_advance_search
    }

    // initRecyclerView reads state, so this relies on onCreate having already set it.
    override fun initView() {
        TraceLog.log("testFragment", "onViewCreate() " + hashCode().toString())
        initSearch()
        initRefresh()
        initRecyclerView()
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // This runs on the first resume only, not on every resume, so the list loads automatically
        // once and later reloads come from user pulls.
        smartRefreshLayout.autoRefresh()
    }

    override fun onVisible() {
        super.onVisible()
        // Closes any pending refresh or load-more indicator so it is not left spinning when the
        // page becomes visible again.
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }

    // Set only in initRecyclerView. Calling getAdapter before that throws
    // UninitializedPropertyAccessException.
    private lateinit var adapter: ProjectAdapter

    fun getAdapter() = adapter

    fun initRecyclerView() {
        // context!! throws if the fragment is not attached.
        recyclerView.layoutManager = LinearLayoutManager(context!!)
        val spacing = resources.getDimension(R.dimen.dp_16).toInt()
        recyclerView.addItemDecoration(
            SpaceItemLeftRightZeroDecoration(spacing)
        )
        // The adapter gets the same state that the list is filtered by.
        adapter = ProjectAdapter(state = state).apply {
            // The swipe callback ignores every argument except the item data and opens the unbind
            // confirmation for that item.
            setOnSwipeListener { _, _, _, data, _ ->
                showUnbindDialog(data)
            }
            // The callback registered as the delete listener opens ProjectInfoActivity with the
            // item's id and name.
            setOnDeleteListener { _, _, data: ProjectData ->
                ProjectInfoActivity.start(activity!!, data.id, data.name)
            }
            setOnItemClickListener { _, _, _ ->
                // 不需要实现
            }
        }
        recyclerView.adapter = adapter
    }

    fun showUnbindDialog(data: ProjectData) {
        val dialog = IosDialog(activity!!)
        dialog.build()
        dialog.setTitle(resources.getString(R.string.notice))
        dialog.setMessage(resources.getString(R.string.sure_to_unbind_project))
        // The positive button holds both this fragment and the swiped item. The negative button
        // uses NoOpClick.
        dialog.setPosButton(
            resources.getString(R.string.sure),
            UninstallItemClickListener(this@ProjectUninstallListFragment, data)
        )
        dialog.setNegButton(resources.getString(R.string.cancel), NoOpClick.INSTANCE)
        dialog.show()
    }

    fun initSearch() {
        // The search button starts disabled and is enabled only while the box holds text. The
        // keyboard action listener is registered separately and does not read this flag.
        iv_search_action.isEnabled = false
        et_search.addTextWatcher {
            afterChanged { s ->
                iv_search_action.isEnabled = s.isNotEmpty()
            }
        }
        et_search.setOnEditorActionListener(UninstallListSearchActionListener(this))
        iv_search_action.setOnClickListener(UninstallListSearchClickListener(this))
    }

    /**
     * 项目状态
     */
    lateinit var state: ProjectState
    // onCreate replaces this with the instance scoped to the parent fragment, so fragments under
    // the same parent share one ProjectViewModel.
    var projectViewModel = ProjectViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceLog.log("testFragment", "onCreate() " + hashCode().toString())
        super.onCreate(savedInstanceState)
        // parentFragment!! means this fragment must be nested inside another fragment.
        projectViewModel = ViewModelProviders.of(parentFragment!!).get(ProjectViewModel::class.java)
        val stateStr = arguments?.getString("_state")
        // Matches the stored string against each state's value. For example,
        // newInstance(Installed) stores Installed.value, which hits the third branch. A missing or
        // unknown string throws.
        state = when (stateStr) {
            ProjectState.NotInstalled.value -> {
                ProjectState.NotInstalled
            }
            ProjectState.Installing.value -> {
                ProjectState.Installing
            }
            ProjectState.Installed.value -> {
                ProjectState.Installed
            }
            ProjectState.Overdue.value -> {
                ProjectState.Overdue
            }
            else -> {
                throw IllegalStateException("项目state未设置")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        TraceLog.log("testFragment", "onCreateView() " + hashCode().toString())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        TraceLog.log("testFragment", "onDestroy() " + hashCode().toString())
    }

    override fun onDetach() {
        super.onDetach()
        TraceLog.log("testFragment", "onDetach() " + hashCode().toString())
    }

    override fun onResume() {
        super.onResume()
        TraceLog.log("testFragment", "onResume() " + hashCode().toString())
    }

    fun loadData(refresh: Boolean) {
        // Both refresh and load-more send the current search text. Only the refresh flag differs
        // between them.
        mViewModel.listProject(state, et_search.textString(), refresh)
    }

    fun initRefresh() {
        // With auto load-more off, more items load only when the user pulls up.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(ProjectUninstallRefreshListener(this))
        smartRefreshLayout.setOnLoadMoreListener(ProjectUninstallLoadMoreListener(this))
    }

    override fun providerVMClass(): Class<ProjectUninstallViewModel>? {
        return ProjectUninstallViewModel::class.java
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.projects.observe(this, ProjectUninstallListObserver(this))
        mViewModel.unbindResult.observe(this, ProjectUnbindResultObserver(this))
    }

    fun setNoDataVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        no_data.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Stores state.value under "_state", the key onCreate reads, so this is the way to build
         * the fragment without hitting onCreate's exception.
         */
        fun newInstance(state: ProjectState): ProjectUninstallListFragment {
            return ProjectUninstallListFragment().apply {
                arguments = bundleOf("_state" to state.value)
            }
        }
    }
}
