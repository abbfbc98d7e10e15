/*
 * Updates the repair remark counter as the user types; only onTextChanged does any work.
 */
package app.workorder.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderEvaluateActivity

class RepairRemarkWatcher(private val activity: RepairOrderEvaluateActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The length of s is passed as the argument of the the_number_of_remark format string, for
        // example 12 characters fill in 12.
        activity.findViewById<TextView>(ViewIds.tv_count).text = activity.resources.getString(R.string.the_number_of_remark, s?.length)
    }
}
