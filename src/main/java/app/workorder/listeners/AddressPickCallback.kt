/*
 * Receives the province, city and region picked in the city dialog. It shows them joined with no
 * separators in the install-address text view, copies them into the observer's view model fields
 * and saves them in app preferences.
 */
package app.workorder.listeners

import android.widget.TextView
import app.common.util.AppPrefs
import app.dialog.listener.CityPickerDialog
import app.resources.ViewIds

class AddressPickCallback(
        private val addressObserver: InstallGatewayAddressObserver<*>
): CityPickerDialog.OnAddressSelectedListener {
    override fun onAddressSelected(province: String, city: String, region: String) {
        addressObserver.activity.findViewById<TextView>(ViewIds.tv_provinces_of_install).text = "$province$city$region"
        addressObserver.viewModel.selectedAreaName.value = province
        addressObserver.viewModel.selectedCountryCode.value = city
        addressObserver.viewModel.selectedAreaCode.value = region
        AppPrefs.setRegion(province, city, region);
    }
}
