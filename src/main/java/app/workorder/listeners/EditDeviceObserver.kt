/*
 * Opens a city picker on the edit-device activity whenever a non-null address event arrives. The
 * picker is built from the event's addressData on first use, and an AddressSelectListener holding
 * this observer is attached to it.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import app.dialog.listener.CityPickerDialog
import app.dialog.listener.event.AddressEvent
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity
import com.pelralia.siter.manager.ui.fragments.my.AddressViewModel

class EditDeviceObserver(val model: AddressViewModel, val activity: EditDeviceActivity) : Observer<AddressEvent> {

    /**
     * Null events do nothing.
     */
    override fun onChanged(event: AddressEvent?) {
        event?.let {
            // The picker is created once and reused afterwards
            if (activity.gateway == null) {
                activity.gateway = CityPickerDialog(activity, it.addressData)
                activity.gateway!!.setOnAddressSelectedListener(AddressSelectListener(this))
            }
            // Later events reuse the existing picker, so their addressData is not passed in again.
            activity.gateway!!.show()
        }
    }
}
