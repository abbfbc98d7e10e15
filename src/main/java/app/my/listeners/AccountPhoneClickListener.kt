/*
 * Opens the phone editor, prefilled with the phone number currently shown on the account screen.
 */
package app.my.listeners

import android.view.View
import android.widget.TextView
import app.common.util.textString
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.my.AccountActivity
import com.pelralia.siter.manager.ui.activitys.my.EditPhoneActivity

class AccountPhoneClickListener(private val activity: AccountActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val phoneValue: String = activity.findViewById<TextView>(ViewIds.tv_phone_value).textString
        // 546 differs from the numbers passed for the email (819) and name (273) editors, so the
        // three edits can be told apart.
        EditPhoneActivity.start(activity, 546, phoneValue)
    }
}
