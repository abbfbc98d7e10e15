/*
 * Opens the name editor, prefilled with the name currently shown on the account screen.
 */
package app.my.listeners

import android.view.View
import android.widget.TextView
import app.common.util.textString
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.my.AccountActivity
import com.pelralia.siter.manager.ui.activitys.my.EditNameActivity

class AccountNameClickListener(private val activity: AccountActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val nameValue: String = activity.findViewById<TextView>(ViewIds.tv_name_value).textString
        // 273 differs from the numbers passed for the email (819) and phone (546) editors, so the
        // three edits can be told apart.
        EditNameActivity.start(activity, 273, nameValue)
    }

}
