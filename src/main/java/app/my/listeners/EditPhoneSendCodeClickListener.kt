/*
 * Requests an SMS code for the number in et_phone. An empty field logs the phone prompt and stops;
 * otherwise sendSmsCode on the view model receives the field's text.
 */
package app.my.listeners

import android.view.View
import android.widget.EditText
import app.common.util.log
import app.common.util.textString
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.my.EditPhoneActivity

class EditPhoneSendCodeClickListener(val activity: EditPhoneActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.findViewById<EditText>(ViewIds.et_phone).length() == 0) {
            activity.getString(R.string.please_input_phone_number).log()
            return
        }
        activity.mViewModel.sendSmsCode(activity.findViewById<EditText>(ViewIds.et_phone).textString)
    }
}
