/*
 * On click, checks the activity's countryName: if it is null, only the localized choose-country
 * prompt is logged; otherwise the address view model loads picker data for that country.
 */
package app.workorder.listeners

import android.view.View
import app.common.util.log
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity

class EditGatewayCountryClickListener(
    private val activity: EditGatewayActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val countryName = activity.countryName
        if (countryName == null) {
            log(activity.resources.getString(R.string.please_choose_country))
        } else {
            activity.addressViewModel.loadPickerData(countryName)
        }
    }
}
