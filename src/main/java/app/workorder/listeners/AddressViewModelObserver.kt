/*
 * Reacts to address events from the view model by showing a city picker on the gateway edit
 * screen. The picker is stored in the activity's optionsPicker field, so repeated events reuse one
 * dialog.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import app.dialog.listener.CityPickerDialog
import app.dialog.listener.event.AddressEvent
import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity
import com.pelralia.siter.manager.ui.fragments.my.AddressViewModel

class AddressViewModelObserver(val addressViewModel: AddressViewModel, val editGatewayActivity: EditGatewayActivity) :
    Observer<AddressEvent> {
    override fun onChanged(addressEvent: AddressEvent?) {
        // A null event is ignored. Later events only reshow the existing picker, so their
        // addressData is not read.
        addressEvent?.let {
            // The picker dialog is created once and reused for later events
            if (editGatewayActivity.optionsPicker == null) {
                editGatewayActivity.optionsPicker = CityPickerDialog(editGatewayActivity, it.addressData)
                // The listener is attached only once.
                editGatewayActivity.optionsPicker!!.setOnAddressSelectedListener(AddressSelectCallback(this))
            }
            editGatewayActivity.optionsPicker!!.show()
        }
    }
}
