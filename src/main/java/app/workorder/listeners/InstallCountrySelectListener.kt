/*
 * Starts loading address picker data for the chosen country. With no country chosen, it instead
 * clears the country and province text, clears the stored location, and logs the
 * please-choose-country string.
 */
package app.workorder.listeners

import android.view.View
import android.widget.TextView
import app.common.util.AppPrefs
import app.common.util.log
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity

class InstallCountrySelectListener(@JvmField val activity: InstallAddGatewayActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.country == null) {
            activity.findViewById<TextView>(ViewIds.tv_country).setText("")
            activity.findViewById<TextView>(ViewIds.tv_provinces_of_install).setText("")
            AppPrefs.clearLocation()
            activity.resources.getString(R.string.please_choose_country).log()
            return
        }
        // Reached only when country is non-null, so the non-null assertion holds here.
        activity.addressViewModel.loadPickerData(activity.country!!)
    }
}
