/*
 * Takes the city picker's chosen province, city and region, shows them joined in the
 * install-address field and stores each part in the host's address view model.
 */
package app.workorder.listeners

import android.widget.TextView
import app.dialog.listener.CityPickerDialog
import com.pelralia.siter.manager.R

class AddressSelectCallback(
    private val host: AddressViewModelObserver
) : CityPickerDialog.OnAddressSelectedListener {

    override fun onAddressSelected(province: String, city: String, region: String) {
        host.editGatewayActivity.findViewById<TextView>(R.id.tv_provinces_of_install)
            .text = province + city + region

        // The parts go, in order, to selectedAreaName, selectedCountryCode and selectedAreaCode.
        host.addressViewModel.selectedAreaName.value = province
        host.addressViewModel.selectedCountryCode.value = city
        host.addressViewModel.selectedAreaCode.value = region
    }
}
