/*
 * Shows the sub-devices of one gateway inside a project and lets the user open or edit each one.
 * The project and gateway ids arrive as arguments, set by newInstance and read back in onCreate.
 * setSelectMode asks GatewaySubDeviceListViewModel to list that gateway's devices, filtered by
 * line code, state code and the search text. The view model's deviceList is observed through
 * GatewaySubDeviceAdvanceListObserver. A tap on an item opens GatewaySubDeviceInfoActivity, and an
 * item's action opens EditDeviceActivity.
 */
package com.pelralia.siter.manager.ui.fragments.project

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.core.os.bundleOf
import app.common.util.TraceLog
import app.common.util.textString
import app.project.listeners.GatewaySubDeviceAdvanceListObserver
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.BasicDevice
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData
import com.pelralia.siter.manager.ui.activitys.project.GatewaySubDeviceInfoActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity
import com.pelralia.siter.manager.ui.fragments.project.vm.GatewaySubDeviceListViewModel

class GatewaySubDeviceAdvanceListFragment
    (val type: Int = 1) : AbstractDeviceListFragment<BasicDevice, GatewaySubDeviceListViewModel>() {

    companion object {
        /**
         * The bundle keys written here must match the ones onCreate reads. The fragment is built
         * with the default type of 1.
         */
        fun newInstance(projectId: String, gatewayId: String) = GatewaySubDeviceAdvanceListFragment().apply {
            arguments = bundleOf("_projectId" to projectId, "_gatewayId" to gatewayId)
        }
    }

    lateinit var projectId: String
    lateinit var gatewayId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If an argument is missing, the field falls back to an empty string, so the lateinit
        // fields are always set after onCreate. Listing would then send an empty gateway id.
        projectId = arguments?.getString("_projectId") ?: ""
        gatewayId = arguments?.getString("_gatewayId") ?: ""
        TraceLog.log("aaaaaa", "gatewayId = $gatewayId")
    }

    override fun startObserve() {
        super.startObserve()
        // This cast only holds because providerVMClass returns GatewaySubDeviceListViewModel.
        val vm = mViewModel as GatewaySubDeviceListViewModel
        // The observer is tied to this fragment's lifecycle, so it stops getting updates once the
        // fragment is destroyed.
        vm.deviceList.observe(this, GatewaySubDeviceAdvanceListObserver(vm, this))
    }

    // Every item in the list must be a ProjectSubDeviceData before it is handed to the view model.
    override fun onDevicesLoaded(selectedList: List<BasicDevice>) {
        (mViewModel as GatewaySubDeviceListViewModel).setSelectedDevices(selectedList as List<ProjectSubDeviceData>)
    }

    override fun onItemClick(device: BasicDevice) {
        openDeviceInfo(device as ProjectSubDeviceData)
    }

    override fun onItemAction(device: BasicDevice) {
        editDevice(device as ProjectSubDeviceData)
    }

    override fun getLayoutResId() = R.layout.fragment_project_gateway_info

    override fun getTitleText(): String = projectId


    override fun providerVMClass(): Class<GatewaySubDeviceListViewModel> =
        GatewaySubDeviceListViewModel::class.java

    // The search text is read from the current view at call time. requireView throws if the view
    // has not been created yet or has already been destroyed.
    override fun setSelectMode(showProgress: Boolean) {
        (mViewModel as GatewaySubDeviceListViewModel).listGatewaySubDevice(
            gatewayId,
            getLineCode(),
            getStateCode(),
            requireView().findViewById<EditText>(R.id.et_search).textString,
            showProgress
        )
    }

    override fun getDevices(): List<BasicDevice> =
        getAdapter().getData()

    override fun getItemLayoutId(): Int {
        return type
    }

    fun editDevice(info: ProjectSubDeviceData) {
        // The project id is taken from the device itself, not from this fragment's _projectId
        // argument.
        val intent = Intent(activity, EditDeviceActivity::class.java).apply {
            putExtra("deviceId", info.id)
            putExtra(
                "type",
                1
            )
            putExtra("projectId", info.projectId)
        }
        startActivity(intent)
    }

    fun openDeviceInfo(info: ProjectSubDeviceData) {
        // Only the device id is passed. The info screen gets nothing else from this list.
        GatewaySubDeviceInfoActivity.start(
            activity!!,
            info.id
        )
    }
}
