/*
 * Lists the devices linked to one project, using AbstractDeviceListFragment for the list, the
 * filters and the item hooks. newInstance puts the project and gateway ids in the arguments, and
 * onCreate reads them back, falling back to an empty string. Loading goes through setSelectMode,
 * which asks the view model for devices filtered by online state, fault state and search text, and
 * ConnectionDeviceListObserver receives the deviceList LiveData. Tapping a row opens the device
 * info screen, and the item action opens EditDeviceActivity.
 */
package com.pelralia.siter.manager.ui.fragments.project

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.core.os.bundleOf
import app.common.util.log
import app.common.util.textString
import app.project.listeners.ConnectionDeviceListObserver
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.ProjectConnectionDeviceData
import com.pelralia.siter.manager.ui.activitys.project.ProjectConnectionDeviceInfoActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity
import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectConnectionDeviceListViewModel

/**
 * 项目关联设备列表
 */
class ProjectInfoForConnectionAdvanceListFragment(private val type: Int = 3)
    : AbstractDeviceListFragment<ProjectConnectionDeviceData, ProjectConnectionDeviceListViewModel>(){

    /**
     * Null until onCreate runs, and not null afterwards, because a missing argument becomes an
     * empty string.
     */
    private var projectId  : String? = null
    private var gatewayId  : String? = null
    companion object{
        fun newInstance(projectId: String, gatewayId: String): ProjectInfoForConnectionAdvanceListFragment {
            return ProjectInfoForConnectionAdvanceListFragment().apply {
                log("aaaaaa" , projectId )
                arguments = bundleOf("_projectId" to projectId , "_gatewayId" to gatewayId )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        projectId = arguments?.getString("_projectId")?:""
        gatewayId = arguments?.getString("_gatewayId")?:""
    }

    override fun getLayoutResId(): Int = R.layout.fragment_project_gateway_info

    override fun getTitleText(): String = projectId ?: ""

    override fun getDevices(): List<ProjectConnectionDeviceData> = getAdapter().getData()

    /**
     * Despite its name, this reloads the list: isSelecting is passed as refresh, and the filters
     * come from the base class codes and the current search field text.
     */
    override fun setSelectMode(isSelecting: Boolean) {
        (mViewModel as ProjectConnectionDeviceListViewModel).listProjectConnectionDevice(
            projectId = projectId ?: "",
            onlineState = getLineCode(),
            faultState = getStateCode(),
            search = requireView().findViewById<EditText>(R.id.et_search).textString(),
            refresh = isSelecting
        )
    }

    override fun providerVMClass(): Class<ProjectConnectionDeviceListViewModel>? {
        return ProjectConnectionDeviceListViewModel::class.java
    }

    override fun startObserve() {
        super.startObserve()
        with(mViewModel as ProjectConnectionDeviceListViewModel) {
            val observer = ConnectionDeviceListObserver(this, this@ProjectInfoForConnectionAdvanceListFragment)
            deviceList.observe(this@ProjectInfoForConnectionAdvanceListFragment, observer)
        }
    }

    override fun onItemAction(data: ProjectConnectionDeviceData) {
        startActivity(Intent(activity, EditDeviceActivity::class.java).apply {
            putExtra("deviceId", data.id)
            putExtra("type", 0)
            putExtra("projectId" , projectId)
        })
    }

    /**
     * Returns the constructor value, which is 3 when the fragment is built through newInstance.
     */
    override fun getItemLayoutId(): Int = type

    override fun onItemClick(data: ProjectConnectionDeviceData) {
        // activity!! throws if the fragment is no longer attached.
        ProjectConnectionDeviceInfoActivity.start(activity!!, data.id)
    }

    override fun onDevicesLoaded(selectedList: List<ProjectConnectionDeviceData>) {
        (mViewModel as ProjectConnectionDeviceListViewModel).setSelectedDevices(selectedList)
    }
}
