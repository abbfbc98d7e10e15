/*
 * Guards the bind action on EditEmailActivity. Both the email and the code fields must be
 * non-empty before editEmail is called on the view model with their text.
 */
package app.my.listeners

import android.view.View
import android.widget.EditText
import app.common.util.log
import app.common.util.textString
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.my.EditEmailActivity

class EditEmailBindClickListener(val activity: EditEmailActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The email is checked before the code, so if both are empty only the email prompt is
        // logged. The prompt used is please_input_phone_email.
        if (activity.findViewById<EditText>(ViewIds.et_email).length() == 0) {
            activity.getString(R.string.please_input_phone_email).log()
            return
        }
        if (activity.findViewById<EditText>(ViewIds.et_code).length() == 0) {
            activity.getString(R.string.please_input_verification_code).log()
            return
        }
        activity.mViewModel.editEmail(activity.findViewById<EditText>(ViewIds.et_email).textString,
                              activity.findViewById<EditText>(ViewIds.et_code).textString)
    }
}
