/*
 * Keeps the remark counter current by formatting the the_number_of_remark string with the text's
 * length on every change.
 */
package app.workorder.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderEvaluateActivity

class RemarkTextWatcher3(
    private val activity: MaintenanceOrderEvaluateActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Typing "abc" passes 3 as the format argument, and a null sequence passes null.
        activity.findViewById<TextView>(ViewIds.tv_count).text =
            activity.resources.getString(R.string.the_number_of_remark, s?.length)
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
