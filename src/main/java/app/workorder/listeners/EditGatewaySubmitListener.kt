/*
 * Sends the gateway edit once isFormValid passes, taking the id from the "gatewayId" intent extra
 * and the rest from the form and the activity state. If validation fails, it logs and toasts the
 * missing-info message instead.
 */
package app.workorder.listeners

import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.resources.ViewIds
import app.common.util.log
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity

class EditGatewaySubmitListener(val activity: EditGatewayActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.isFormValid()) {
            // Each !! throws if its value is null, so the extra, countryName and all three address
            // values must be set first, normally by EditGatewayDataObserver or the user's picks.
            activity.mViewModel.edit(activity.intent.getStringExtra("gatewayId")!!,
                activity.findViewById<EditText>(ViewIds.tv_gateway_name).text.toString(),
                activity.pendingName,
                activity.countryName!!,
                (activity.addressViewModel.selectedAreaName.value)!!,
                (activity.addressViewModel.selectedCountryCode.value)!!,
                (activity.addressViewModel.selectedAreaCode.value)!!,
                activity.findViewById<EditText>(ViewIds.tv_install_address).text.toString()
            )
        } else {
            log(activity.resources.getString(R.string.info_null))
            Toast.makeText(activity, R.string.info_null, Toast.LENGTH_SHORT).show()
        }
    }
}
