/*
 * Fills the device-edit screen from a loaded OrderDetailDeviceData by writing its code, gateway,
 * location, address and notifier values into the activity's views. It also copies the install
 * country, province, city and region into activity and address view-model state.
 * EditDeviceSaveClickListener later reads that same state back with !! when it builds the edit
 * request, so this observer must run before saving.
 */
package app.workorder.listeners

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.model.vo.OrderDetailDeviceData
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity
import app.resources.ViewIds

class EditDeviceDataObserver<T: Any>(val activity: EditDeviceActivity): Observer<OrderDetailDeviceData> {

    override fun onChanged(v: OrderDetailDeviceData) {
        activity.findViewById<TextView>(ViewIds.tv_device_number).text = v.code
        // Only device type 1 shows its gateway, and the gateway id is kept in activity.deviceId.
        // The save listener sends it as gatewayId for every type except 0.
        if (activity.deviceType == 1) {
            activity.findViewById<TextView>(ViewIds.tv_subordinate_to_the_gateway).text = v.gatewayName
            activity.deviceId = v.gatewayId
        }
        activity.countryName = v.installCountry
        activity.findViewById<TextView>(ViewIds.tv_country).text = v.installCountry
        // Province, city and region are joined with no separator, so "A", "B" and "C" display as
        // "ABC".
        activity.findViewById<TextView>(ViewIds.tv_provinces_of_install).text = v.installProvince + v.installCity + v.installRegion

        // The city goes into selectedCountryCode and the region into selectedAreaCode. The save
        // listener reads these slots back in the same pairing, so both places must change
        // together.
        activity.addressViewModel.selectedAreaName.value = v.installProvince
        activity.addressViewModel.selectedCountryCode.value = v.installCity
        activity.addressViewModel.selectedAreaCode.value = v.installRegion
        activity.findViewById<EditText>(ViewIds.tv_install_address).setText(v.installAddress)
        activity.findViewById<EditText>(ViewIds.tv_device_name).setText(v.name)
        activity.findViewById<EditText>(ViewIds.tv_room_number).setText(v.roomNo)
        // Up to three notifiers fill the three fields in order, and entries past the third are
        // ignored. With zero notifiers the fields keep whatever text they had.
        when (v.notifier.size) {
            0 -> {
            }
            1 -> activity.findViewById<EditText>(ViewIds.tv_notifier1)
                .setText(v.notifier[0])
            2 -> {
                activity.findViewById<EditText>(ViewIds.tv_notifier1)
                    .setText(v.notifier[0])
                activity.findViewById<EditText>(ViewIds.tv_notifier2)
                    .setText(v.notifier[1])
            }
            else -> {
                activity.findViewById<EditText>(ViewIds.tv_notifier1)
                    .setText(v.notifier[0])
                activity.findViewById<EditText>(ViewIds.tv_notifier2)
                    .setText(v.notifier[1])
                activity.findViewById<EditText>(ViewIds.tv_notifier3)
                    .setText(v.notifier[2])
            }
        }
        // imageAdapter must already be set, or !! throws here.
        activity.imageAdapter!!.notifyDataSetChanged()
    }

}
