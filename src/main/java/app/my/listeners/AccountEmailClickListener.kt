/*
 * Opens the email editor, prefilled with the email currently shown on the account screen.
 */
package app.my.listeners

import android.view.View
import android.widget.TextView
import app.common.util.textString
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.my.AccountActivity
import com.pelralia.siter.manager.ui.activitys.my.EditEmailActivity

class AccountEmailClickListener(private val activity: AccountActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val emailValue: String = activity.findViewById<TextView>(ViewIds.tv_email_value).textString
        // 819 differs from the numbers passed for the name (273) and phone (546) editors, so the
        // three edits can be told apart.
        EditEmailActivity.start(activity, 819, emailValue)
    }

}
