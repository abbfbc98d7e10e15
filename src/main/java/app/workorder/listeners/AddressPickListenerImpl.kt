/*
 * Takes the province, city and region picked in the city dialog and writes them to the install
 * address text view, the view model's three live values and AppPrefs.
 */
package app.workorder.listeners

import android.widget.TextView
import app.dialog.listener.CityPickerDialog
import app.common.util.AppPrefs
import app.resources.ViewIds

class AddressPickListenerImpl(
    val owner: AddressChangeObserver,
) : CityPickerDialog.OnAddressSelectedListener {

    override fun onAddressSelected(
        province: String,
        city: String,
        region: String
    ) {
        // The parts are joined with no separator, so "A", "B" and "C" show as "ABC".
        owner.activity.findViewById<TextView>(ViewIds.tv_provinces_of_install)
            .text = province + city + region

        // The parts are set in this order: province to selectedAreaName, city to
        // selectedCountryCode and region to selectedAreaCode.
        owner.viewModel.selectedAreaName.value = province
        owner.viewModel.selectedCountryCode.value = city
        owner.viewModel.selectedAreaCode.value = region

        AppPrefs.setRegion(
            province,
            city,
            region
        )
    }
}
