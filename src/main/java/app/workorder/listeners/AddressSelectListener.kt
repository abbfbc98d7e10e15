/*
 * Handles a CityPickerDialog pick by showing the three parts in tv_provinces_of_install and saving
 * them into the owner's model.
 */
package app.workorder.listeners

import android.widget.TextView
import app.dialog.listener.CityPickerDialog
import app.resources.ViewIds

class AddressSelectListener(val owner:EditDeviceObserver):CityPickerDialog.OnAddressSelectedListener{

    override fun onAddressSelected(
        province: String,
        city: String,
        region: String
    ) {

        // The parts are joined with no separator.
        owner.activity.findViewById<TextView>(ViewIds.tv_provinces_of_install).text = province + city+region

        // Province, city and region are stored in selectedAreaName, selectedCountryCode and
        // selectedAreaCode, in that order.
        owner.model.run {
            owner.model.selectedAreaName.value = province
            owner.model.selectedCountryCode.value = city
            owner.model.selectedAreaCode.value = region
        }

    }
}
