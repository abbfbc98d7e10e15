/*
 * Shows one project's sub-devices in a searchable list. Reloads go through the view model with the
 * project id, the line and state filters and the search text, and results reach the adapter
 * through the callback handed to the base class. initView builds the adapter, opens the edit
 * screen on swipe and the detail screen on tap, and attaches it to the RecyclerView.
 */
package com.pelralia.siter.manager.ui.fragments.project

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.ProjectSubDeviceAdapter
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData
import com.pelralia.siter.manager.ui.activitys.project.ProjectSubDeviceInfoActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity
import app.common.util.textString

class ProjectInfoForSubDeviceListFragment : SubDeviceListFragment() {

    override fun getSearchHintResId(): Int = R.string.search_sub_device_hint


    /**
     * Swaps in a mutable copy of the results and redraws the whole list; it throws if it runs
     * before initView has set the adapter.
     */
    private val onDataChanged: (List<ProjectSubDeviceData>) -> Unit = {
        adapter.dateList = it.toMutableList()
        adapter.notifyDataSetChanged()
    }
    lateinit var adapter: ProjectSubDeviceAdapter
    lateinit var projectId: String

    override fun getResultCallback(): (List<ProjectSubDeviceData>) -> Unit = onDataChanged

    override fun refreshList(isReset: Boolean) {
        // isReset is not used here, and the search text is read from the view, so this must run
        // only while the view exists.
        mViewModel.loadSubDevicesByProject(
            projectId, getLineCode(), getStateCode(),
            view!!.findViewById<EditText>(R.id.et_search).textString()
        )
    }

    override fun initView() {
        super.initView()
        adapter = ProjectSubDeviceAdapter()
        adapter.onSwipeAction = { _, _, _, data, _ ->
            startActivity(
                Intent(activity, EditDeviceActivity::class.java).apply {
                    putExtra("deviceId", data.id)
                    putExtra("type", 1)
                    putExtra("projectId", projectId)
                }
            )
        }
        adapter.onItemClick = { _, _, data ->
            ProjectSubDeviceInfoActivity.start(activity!!, data.id)
        }
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no argument the id becomes empty rather than staying unset, so later reads of
        // projectId do not throw.
        projectId = arguments?.getString("_projectId") ?: ""
    }

    companion object
}
