/*
 * Guards the bind action on EditPhoneActivity. Both the phone and the code fields must be
 * non-empty before editPhone receives their text through the view model.
 */
package app.my.listeners

import android.view.View
import android.widget.EditText
import app.common.util.log
import app.common.util.textString
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.my.EditPhoneActivity

class EditPhoneBindClickListener(val activity: EditPhoneActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The phone is checked before the code, so if both are empty only the phone prompt is
        // logged, and one tap never produces two prompts.
        if (activity.findViewById<EditText>(ViewIds.et_phone).length() == 0) {
            activity.getString(R.string.please_input_phone_number).log()
            return
        }
        if (activity.findViewById<EditText>(ViewIds.et_code).length() == 0) {
            activity.getString(R.string.please_input_verification_code).log()
            return
        }

        activity.mViewModel.editPhone(activity.findViewById<EditText>(ViewIds.et_phone).textString,
                              activity.findViewById<EditText>(ViewIds.et_code).textString)
    }
}
