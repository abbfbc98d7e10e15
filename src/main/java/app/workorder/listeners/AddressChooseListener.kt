/*
 * On click, loads address picker data for the country chosen on the edit screen. If no country is
 * set, it only logs a prompt asking for one and loads nothing.
 */
package app.workorder.listeners

import android.view.View
import app.common.util.log
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity

class AddressChooseListener(
        private val activity: EditDeviceActivity
) : View.OnClickListener{
    override fun onClick(v: View?) {
        val countryName = activity.countryName
        if (countryName == null) {
            log(activity.resources.getString(R.string.please_choose_country))
            return
        }
        activity.addressViewModel.apply { loadPickerData(countryName) }
    }
}
