/*
 * Fills the repair order screen's device fields from the device info that the view model
 * publishes. It sets one TextView per field and looks each one up by id on every update.
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.RepairDeviceInfoData
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderActivity

class RepairDeviceInfoObserver(val repairOrderActivity: RepairOrderActivity) :
    Observer<RepairDeviceInfoData> {
    override fun onChanged(repairDeviceInfoData: RepairDeviceInfoData) {
        repairOrderActivity.findViewById<TextView>(ViewIds.tv_device_number).text =
            repairDeviceInfoData.code
        repairOrderActivity.findViewById<TextView>(ViewIds.tv_device_name).text =
            repairDeviceInfoData.name
        repairOrderActivity.findViewById<TextView>(ViewIds.tv_product_model).text =
            repairDeviceInfoData.modelName
        // The three region parts are joined with no separator. For example, province "A", city "B"
        // and region "C" show as "ABC".
        repairOrderActivity.findViewById<TextView>(ViewIds.tv_provinces_of_install).text =
            "${repairDeviceInfoData.installProvince}${repairDeviceInfoData.installCity}${repairDeviceInfoData.installRegion}"
        repairOrderActivity.findViewById<TextView>(ViewIds.tv_room_number).text =
            repairDeviceInfoData.roomNo
        // installAddress goes through toString, while the other fields are assigned directly.
        repairOrderActivity.findViewById<TextView>(ViewIds.tv_detailed_address).text =
            repairDeviceInfoData.installAddress.toString()
    }
}
