/*
 * Updates the remark character counter on the inspection-evaluation screen as the user types. The
 * current text length is formatted into the the_number_of_remark string.
 */
package app.workorder.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderEvaluateActivity
import app.resources.ViewIds

class RemarkCountTextWatcher(val activity: InspectOrderEvaluateActivity): TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * This runs on every edit, so the counter follows both insertions and deletions. For example,
     * typing a fifth character formats 5.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.findViewById<TextView>(ViewIds.tv_count).text = activity.resources.getString(
            R.string.the_number_of_remark,s?.length)
    }


}
