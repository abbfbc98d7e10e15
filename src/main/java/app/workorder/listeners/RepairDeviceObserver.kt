/*
 * Fills the add-repair form from fetched device info and ends the loading state started for the
 * fetch. It also stores projectId into activity.selectedIds, which AddRepairClickListener later
 * passes as the first argument to create, so this data must arrive before submit for the project
 * to be set.
 */
package app.workorder.listeners

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.util.formatDate
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.RepairDeviceInfoData
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderRepairActivity

class RepairDeviceObserver(val activity: AddWorkOrderRepairActivity):Observer<RepairDeviceInfoData> {
    override fun onChanged(repairDeviceInfoData: RepairDeviceInfoData) {
        activity.hideLoading()
        // The code goes into an editable field, so the user can still change it before submit
        // reads it back.
        activity.findViewById<EditText>(ViewIds.edit_device_number).setText(repairDeviceInfoData.code)
        activity.findViewById<TextView>(ViewIds.tv_subordinate_to_the_project).text=  repairDeviceInfoData.projectName
        activity.selectedIds = repairDeviceInfoData.projectId
        activity.findViewById<TextView>(ViewIds.tv_device_state).text=
            repairDeviceInfoData.stateName
        // The fault text row is shown only when there is text; the text itself is set either way.
        activity.findViewById<TextView>(ViewIds.tv_device_state_content).visibility= if (repairDeviceInfoData.faultContent.isNotEmpty()) View.VISIBLE else View.GONE
        activity.findViewById<TextView>(ViewIds.tv_device_state_content).text=
            repairDeviceInfoData.faultContent
        activity.findViewById<TextView>(ViewIds.tv_location_address).text=  repairDeviceInfoData.locationAddress
        activity.findViewById<TextView>(ViewIds.tv_install_address).text=  repairDeviceInfoData.installAddress
        activity.findViewById<TextView>(ViewIds.tv_time_of_fault).text=
            repairDeviceInfoData.faultTime.formatDate("yyyy.MM.dd HH:mm:ss")
        activity.findViewById<TextView>(ViewIds.tv_room_number).text=  repairDeviceInfoData.roomNo

    }

}
