/*
 * Fills the gateway edit form from the loaded device details and seeds the activity state that
 * EditGatewaySubmitListener later sends back. That state is countryName, pendingName and the three
 * address values. A gateway the user does not touch is therefore resubmitted with its loaded
 * values.
 */
package app.workorder.listeners

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.OrderDetailDeviceData
import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity

class EditGatewayDataObserver(val activity: EditGatewayActivity) : Observer<OrderDetailDeviceData> {

    override fun onChanged(data: OrderDetailDeviceData?) {
        data!!.let {
            activity.findViewById<TextView>(ViewIds.tv_gateway_number).text = it.code
            activity.findViewById<EditText>(ViewIds.tv_gateway_name).setText(it.name)
            activity.findViewById<TextView>(ViewIds.tv_electric_source).text = it.mainPowerName
            activity.countryName = it.installCountry
            activity.findViewById<TextView>(ViewIds.tv_country).text = it.installCountry
            // The three parts are joined with no separator; for example, "A", "B" and "C" display
            // as "ABC".
            activity.findViewById<TextView>(ViewIds.tv_provinces_of_install).text = "${it.installProvince}${it.installCity}${it.installRegion}"
            activity.addressViewModel.apply {
                selectedAreaName.value = it.installProvince
                // The city goes into selectedCountryCode and the region into selectedAreaCode, the
                // same slots the submit listener reads back.
                selectedCountryCode.value = it.installCity
                selectedAreaCode.value = it.installRegion
            }
            // The power field shows mainPowerName, but pendingName keeps mainPower, which is the
            // value that gets submitted.
            activity.pendingName = it.mainPower
            activity.findViewById<EditText>(ViewIds.tv_install_address).setText(it.installAddress)
            // imageAdapter must already be set when data arrives, or this throws.
            activity.imageAdapter!!.notifyDataSetChanged()

        }
    }

}
