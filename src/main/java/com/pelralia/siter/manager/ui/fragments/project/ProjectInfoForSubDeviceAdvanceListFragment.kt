/*
 * Lists a project's sub-devices on top of AbstractDeviceListFragment, which owns the adapter, the
 * line/state codes and the list callbacks. This class supplies the layout, the view model, the
 * item layout id and the navigation for item clicks and actions. The view model's deviceList is
 * observed through SubDeviceAdvanceListObserver, given both the view model and this fragment.
 * setSelectMode reloads the list with projectId, the base class's line and state codes, the search
 * text and the select-mode flag. Devices selected after a load are forwarded to the view model.
 */
package com.pelralia.siter.manager.ui.fragments.project

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.project.listeners.SubDeviceAdvanceListObserver
import app.common.util.TraceLog
import app.common.util.textString
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData
import com.pelralia.siter.manager.ui.activitys.project.ProjectSubDeviceInfoActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity
import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectSubDeviceListViewModel
import kotlinx.android.synthetic.main.fragment_project_gateway_info.*

class ProjectInfoForSubDeviceAdvanceListFragment @JvmOverloads constructor(
        val type: Int = 2) : AbstractDeviceListFragment<ProjectSubDeviceData, ProjectSubDeviceListViewModel>() {

    // Both ids are set in onCreate, falling back to "" when the argument is missing, so they are
    // null only before onCreate.
    var projectId: String? = null
    var gatewayId: String? = null

    // The title shows projectId, or "" while it is still null.
    override fun getTitleText(): String {
        return projectId ?: ""
    }

    override fun getItemLayoutId(): Int {
        // The constructor's type (default 2) is returned unchanged as the item layout id.
        // newInstance always uses that default.
        return type
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        projectId = arguments?.getString("_projectId") ?: ""
        gatewayId = arguments?.getString("_gatewayId") ?: ""
        TraceLog.log("aaaaaa", "projectId = " + projectId)
    }

    override fun getLayoutResId() = R.layout.fragment_project_gateway_info

    override fun providerVMClass(): Class<ProjectSubDeviceListViewModel> {
        return ProjectSubDeviceListViewModel::class.java
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.apply {
            deviceList.observe(this@ProjectInfoForSubDeviceAdvanceListFragment, SubDeviceAdvanceListObserver(this, this@ProjectInfoForSubDeviceAdvanceListFragment))
        }
    }

    override fun onDevicesLoaded(selectedList: List<ProjectSubDeviceData>) {
        mViewModel.selectDevices(selectedList)
    }

    override fun setSelectMode(selectMode: Boolean) {
        // selectMode is passed as the final argument, so switching modes runs a new listing.
        mViewModel.listProjeSubDevice(projectId
                ?: "", getLineCode(), getStateCode(), et_search.textString(), selectMode)
    }

    override fun onItemAction(data: ProjectSubDeviceData) {
        val intent = Intent(activity, EditDeviceActivity::class.java)
        intent.putExtra("deviceId", data.id)
        // The editor is opened with type 1 and this fragment's projectId.
        intent.putExtra("type", 1)
        intent.putExtra("projectId", projectId)
        startActivity(intent)
    }

    override fun onItemClick(data: ProjectSubDeviceData) {
        ProjectSubDeviceInfoActivity.start(activity!!, data.id)
    }

    override fun getDevices(): List<ProjectSubDeviceData> {
        // Reads the devices currently held by the base class's adapter.
        return getAdapter().getData()
    }

    companion object {

        /**
         * Stores both ids under the keys that onCreate reads back, and builds the fragment with
         * the default type.
         */
        fun newInstance(projectId: String, gatewayId: String): ProjectInfoForSubDeviceAdvanceListFragment {
            val fragment = ProjectInfoForSubDeviceAdvanceListFragment()
            val args = bundleOf(
                    "_projectId" to projectId,
                    "_gatewayId" to gatewayId
            )
            fragment.arguments = args
            return fragment
        }

    }
}
