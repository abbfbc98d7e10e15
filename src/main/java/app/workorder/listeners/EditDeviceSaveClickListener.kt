/*
 * Handles the save button on the device-edit screen. Once the activity's form check passes, it
 * joins the three notifier fields into one comma-separated string. It then sends the device's
 * name, room, address and location to the view model, calling editConnection for device type 0 and
 * editSub for any other type. The location values come from activity.countryName and the address
 * view model, which the device-data observer fills. Each is read with !!, so it must be set before
 * the button is pressed.
 */
package app.workorder.listeners

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity
import app.common.util.log
import app.common.util.nullIfEmpty
import app.resources.ViewIds

class EditDeviceSaveClickListener(val activity: EditDeviceActivity): View.OnClickListener {

    override fun onClick(view: View) {
        // If the form is invalid, the missing-info message is logged and shown, and nothing is sent.
        if (activity.isFormValid()) {

            //多联系人
            var notifier = ""
            // Each non-empty field is appended, with a comma added only when text is already
            // collected, so empty fields leave no gaps. For example, fields "a", "" and "c" give
            // "a,c". If all three are empty, the result is an empty string, which passes through
            // nullIfEmpty.
            if (activity.findViewById<EditText>(ViewIds.tv_notifier1).text.toString().isNotEmpty()) {
                notifier += if (notifier.isEmpty()) {
                    activity.findViewById<EditText>(ViewIds.tv_notifier1).text.toString()
                } else {
                    "," + activity.findViewById<EditText>(ViewIds.tv_notifier1).text
                }
            }
            if (activity.findViewById<EditText>(ViewIds.tv_notifier2).text.toString().isNotEmpty()) {
                notifier += if (notifier.isEmpty()) {
                    activity.findViewById<EditText>(ViewIds.tv_notifier2).text.toString()
                } else {
                    "," + activity.findViewById<EditText>(ViewIds.tv_notifier2).text
                }
            }
            if (activity.findViewById<EditText>(ViewIds.tv_notifier3).text.toString().isNotEmpty()) {
                notifier += if (notifier.isEmpty()) {
                    activity.findViewById<EditText>(ViewIds.tv_notifier3).text.toString()
                } else {
                    "," + activity.findViewById<EditText>(ViewIds.tv_notifier3).text
                }
            }
            // Type 0 is edited without a gateway. Any other type also sends activity.deviceId as
            // gatewayId.
            if (activity.deviceType == 0) {
                // The device id comes from the "deviceId" extra of the launching intent. If that
                // extra, the country or any address value is missing, !! throws before any request
                // is made.
                activity.mViewModel.editConnection(
                    deviceId = activity.intent.getStringExtra(
                        "deviceId"
                    )!!,
                    name = activity.findViewById<EditText>(ViewIds.tv_device_name).text
                        .toString(),
                    roomNo = activity.findViewById<EditText>(ViewIds.tv_room_number).text
                        .toString(),
                    installCountry = activity.countryName!!,
                    installProvince = activity.addressViewModel.selectedAreaName.value!!,
                    installCity = activity.addressViewModel.selectedCountryCode.value!!,
                    installRegion = activity.addressViewModel.selectedAreaCode.value!!,
                    installAddress = activity.findViewById<EditText>(ViewIds.tv_install_address).text
                        .toString(),
                    notifier = notifier.nullIfEmpty()
                )
            } else {
                activity.mViewModel.editSub(
                    deviceId = activity.intent.getStringExtra(
                        "deviceId"
                    )!!,
                    name = activity.findViewById<EditText>(ViewIds.tv_device_name).text
                        .toString(),
                    gatewayId = activity.deviceId,
                    roomNo = activity.findViewById<EditText>(ViewIds.tv_room_number).text
                        .toString(),
                    installCountry = activity.countryName!!,
                    installProvince = activity.addressViewModel.selectedAreaName.value!!,
                    installCity = activity.addressViewModel.selectedCountryCode.value!!,
                    installRegion = activity.addressViewModel.selectedAreaCode.value!!,
                    installAddress = activity.findViewById<EditText>(ViewIds.tv_install_address).text
                        .toString(),
                    notifier = notifier.nullIfEmpty()
                )
            }
        } else {
            // The same info_null text is both logged and shown as a short toast.
            log(activity.resources.getString(R.string.info_null))
            Toast.makeText(activity, R.string.info_null, Toast.LENGTH_SHORT).show()
        }

    }

}
