/*
 * Shows a searchable, pull-to-refresh list of projects that the user can select and then apply
 * for. initView wires the click, refresh, editor-action and submit listeners, each given this
 * activity. It also builds the adapter and registers observers on the view model's
 * projectApplyList and applySuccess. initData then schedules searchProjects through runOnIdle,
 * which sends the search box text to the view model as the project name filter. The adapter's
 * selection callback feeds showSelectedCount, so the submit button is enabled only while at least
 * one item is selected.
 */
package com.pelralia.siter.manager.ui.activitys.project

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.util.addTextWatcher
import app.resources.ViewIds
import app.ui.project.listeners.ProjectApplyListClickListener
import app.ui.project.listeners.ProjectApplyListEditorActionListener
import app.ui.project.listeners.ProjectApplyListObserver
import app.ui.project.listeners.ProjectApplyRefreshListener
import app.ui.project.listeners.ProjectApplyResultObserver
import app.ui.project.listeners.ProjectApplySubmitClickListener
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.ProjectApplyAdapter
import com.pelralia.siter.manager.ui.activitys.AbstractActivity

class ProjectApplyListActivity: AbstractActivity<ProjectApplyActivityViewModel>() {


    companion object {
        /**
         * Inside run, this is the nullable intent. A passed intent keeps its extras and is only
         * retargeted to this activity with setClass, while null produces a fresh explicit Intent.
         */
        fun start(activity: Activity, intent: Intent? = null) = intent.run {
            val finalIntent = this?.also {
                it.setClass(activity, ProjectApplyListActivity::class.java)
            }?: Intent(activity, ProjectApplyListActivity::class.java)

            activity.startActivity(finalIntent)
        }

    }


    /**
     * Assigned in initView when the RecyclerView gets its adapter; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ProjectApplyAdapter

    /**
     * Formats the count into the label and enables submit only for a positive count, so num = 0
     * disables it and num = 3 enables it.
     */
    fun showSelectedCount(num: Int) {
        findViewById<TextView>(ViewIds.tv_choosing_number).text = getString(R.string.selected_count_item).format(num)

        findViewById<TextView>(ViewIds.tv_sure_to_apply).isEnabled = num > 0
    }

    override fun getLayoutResId() = R.layout.activity_project_apply

    override fun hideRefreshing() {
        findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).isRefreshing = false
    }

    fun searchProjects() {
        // An empty search box gives an empty string, which is passed to listApplyProject
        // unchanged, not as null.
        val searchKey = findViewById<EditText>(ViewIds.et_search).text.toString()
        mViewModel.listApplyProject(projectName = searchKey)
    }

    override fun initData() {
        super.initData()

        // The first load reads whatever text the search box holds when the deferred block runs.
        runOnIdle {
            searchProjects()
        }
    }

    override fun initView() {
        super.initView()

        findViewById<TextView>(ViewIds.title_toolbar).text = getString(R.string.apply_for_project)

        findViewById<TextView>(ViewIds.tv_sure_to_apply).setOnClickListener(ProjectApplySubmitClickListener(this@ProjectApplyListActivity))

        findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).setOnRefreshListener(ProjectApplyRefreshListener(this@ProjectApplyListActivity))
        findViewById<ImageView>(ViewIds.iv_search_action).setOnClickListener(ProjectApplyListClickListener(this@ProjectApplyListActivity))

        // Starts disabled and is re-enabled by the watcher below only when the text is non-empty,
        // so the search icon cannot search an empty box; the editor action listener is not gated
        // this way.
        findViewById<ImageView>(ViewIds.iv_search_action).isEnabled = false

        findViewById<EditText>(ViewIds.et_search).addTextWatcher {
            afterChanged {
                findViewById<ImageView>(ViewIds.iv_search_action).isEnabled = it.isNotEmpty()
            }
        }

        findViewById<EditText>(ViewIds.et_search).setOnEditorActionListener(ProjectApplyListEditorActionListener(this@ProjectApplyListActivity))

        findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@ProjectApplyListActivity)
            // The adapter is stored in the activity field before the RecyclerView receives it, and
            // showSelectedCount(0) sets the initial label and a disabled submit button before any
            // selection arrives.
            adapter = ProjectApplyAdapter().let {
                this@ProjectApplyListActivity.adapter = it
                it.also {
                    it.setOnItemClickListener { _, _ ->

                    }

                    showSelectedCount(0)
                    it.setOnSelectionChangedListener { selectedList ->
                        showSelectedCount(selectedList.size)
                    }
                }
            }
        }

        // Both observers use this activity as lifecycle owner, so LiveData stops delivering to
        // them once the activity is destroyed.
        mViewModel.projectApplyList.observe(this@ProjectApplyListActivity, ProjectApplyListObserver(this@ProjectApplyListActivity))
        mViewModel.applySuccess.observe(this@ProjectApplyListActivity, ProjectApplyResultObserver(this@ProjectApplyListActivity))
    }

    override fun providerVMClass() = ProjectApplyActivityViewModel::class.java


}
