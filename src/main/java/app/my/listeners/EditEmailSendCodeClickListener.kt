/*
 * Requests an email verification code. If the email field is empty, it logs a prompt and stops.
 * Otherwise it passes the field's text to sendEmailSmsCode on the view model, with no check on the
 * code field.
 */
package app.my.listeners

import android.view.View
import android.widget.EditText
import app.common.util.log
import app.common.util.textString
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.my.EditEmailActivity

class EditEmailSendCodeClickListener(val activity: EditEmailActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.findViewById<EditText>(ViewIds.et_email).length() == 0) {
            activity.getString(R.string.please_input_phone_email).log()
            return
        }
        activity.mViewModel.sendEmailSmsCode(activity.findViewById<EditText>(ViewIds.et_email).textString)
    }
}
