/*
 * Starts a verification code request for the binding user entered on the gateway install screen,
 * or shows a prompt through log() when the field is empty.
 */
package app.workorder.listeners

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import app.resources.isInternationalPublish
import app.common.util.log
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity

class InstallBindClickListener(private val activity: InstallAddGatewayActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Any text that is not empty counts, including whitespace only; that text goes to
        // getVerificationCode.
        if(activity.findViewById<EditText>(ViewIds.tv_binding_user).text.toString().isNotEmpty()){
            activity.mViewModel.getVerificationCode(activity.findViewById<EditText>(ViewIds.tv_binding_user).text.toString())
        }else{
            // The prompt for an empty field depends on isInternationalPublish: phone-or-email for
            // the international build, phone number only for the other.
            if(isInternationalPublish()){
                activity.getString(R.string.please_input_phone_email).log()
            }else{
                activity.getString(R.string.please_input_phone_number).log()
            }
            }
        }
    }
