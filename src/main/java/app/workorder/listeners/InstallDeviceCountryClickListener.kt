/*
 * On click, loads the address picker for the activity's selected country. With no country
 * selected, it instead blanks the country and province fields.
 */
package app.workorder.listeners

import android.view.View
import android.widget.TextView
import app.common.util.AppPrefs
import app.common.util.log
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity

class InstallDeviceCountryClickListener(
    private val activity: InstallAddDeviceActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val countryData = activity.countryData

        if (countryData == null) {
            activity.findViewById<TextView>(ViewIds.tv_country).text = ""
            activity.findViewById<TextView>(ViewIds.tv_provinces_of_install).text = ""
            // The stored region is reset as well, with all three parts set to empty strings, so
            // saved data matches the cleared text before the prompt is logged.
            AppPrefs.instance.setRegion("", "", "")

            log(activity.resources.getString(R.string.please_choose_country))
        } else {
            activity.addressViewModel.loadPickerData(countryData)
        }
    }
}
