/*
 * Opens a city picker for the install screen whenever an address event arrives. The dialog is
 * built on the first event, stored in the activity's deviceInfo field and reused afterwards. Picks
 * go to AddressPickListenerImpl, which reads this observer's viewModel and activity.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import app.dialog.listener.event.AddressEvent
import app.dialog.listener.CityPickerDialog
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity
import com.pelralia.siter.manager.ui.fragments.my.AddressViewModel

class AddressChangeObserver constructor(
    val viewModel: AddressViewModel,
    val activity: InstallAddDeviceActivity
) : Observer<AddressEvent> {

    override fun onChanged(event: AddressEvent?) {
        event?.apply {
            // The dialog is built only once, so addressData from later events is not passed to the
            // picker. A null event does nothing.
            if (activity.deviceInfo == null) {
                val pickerDialog: CityPickerDialog =
                    CityPickerDialog(
                        activity,
                        this.addressData
                    )
                activity.deviceInfo = pickerDialog

                activity.deviceInfo!!.setOnAddressSelectedListener(AddressPickListenerImpl(this@AddressChangeObserver))
            }
            val dialog = activity.deviceInfo
            dialog!!.show()
        }

    }
}
