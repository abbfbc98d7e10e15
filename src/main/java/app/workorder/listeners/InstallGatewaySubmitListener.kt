/*
 * On click, checks the add-gateway form. When the form is valid, it collects the form fields, the
 * picked address parts, the coordinates and the intent's "id" and "projectId" into one add request
 * on the view model. The detailed address is also saved to app preferences. Longitude and latitude
 * are sent as their toString text, longitude first.
 */
package app.workorder.listeners

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.common.util.AppPrefs
import app.common.util.log
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity

class InstallGatewaySubmitListener(
        private val activity: InstallAddGatewayActivity
) : View.OnClickListener{
    override fun onClick(v: View?) {
        if (activity.isInputValid()) {
            // An empty binding-user field becomes null instead of an empty string. The other text
            // fields are sent exactly as read, even when empty.
            val bindName = if (activity.findViewById<EditText>(ViewIds.tv_binding_user).text.toString().isEmpty()) {
                null
            } else {
                activity.findViewById<EditText>(ViewIds.tv_binding_user).text.toString()
            }
            // The verification code follows the same rule: empty text becomes null.
            val verCode = if (activity.findViewById<EditText>(ViewIds.tv_verification_code).text.toString().isEmpty()) {
                null
            } else {
                activity.findViewById<EditText>(ViewIds.tv_verification_code).text.toString()
            }
            // The preference is written before the add call, so it holds the typed address
            // whatever the request does afterwards.
            AppPrefs.orderAddress = activity.findViewById<EditText>(ViewIds.tv_detailed_address).text.toString();
            // Address selections that are not set are sent as empty strings. The argument order
            // must match the parameters of add.
            activity.mViewModel.add(
                activity.findViewById<EditText>(ViewIds.tv_gateway_number).text.toString(),
                activity.addressViewModel.selectedCountryName.value ?: "",
                activity.addressViewModel.selectedAreaName.value ?: "",
                activity.addressViewModel.selectedCountryCode.value ?: "",
                activity.addressViewModel.selectedAreaCode.value ?: "",
                activity.findViewById<EditText>(ViewIds.tv_detailed_address).text.toString(),
                activity.findViewById<TextView>(ViewIds.tv_location_address).text.toString(),
                activity.longitude.toString(),
                activity.latitude.toString(),
                activity.findViewById<EditText>(ViewIds.edit_remark).text.toString(),
                activity.intent.getStringExtra("id"),
                activity.intent.getStringExtra("projectId"),
                activity.findViewById<EditText>(ViewIds.tv_gateway_name).text.toString(),
                bindName,
                verCode
            )
        } else {
            // Invalid input logs and shows a message; no request is made.
            log(activity.resources.getString(R.string.info_null))
            Toast.makeText(activity, R.string.info_null, Toast.LENGTH_SHORT).show()
        }
    }
}
