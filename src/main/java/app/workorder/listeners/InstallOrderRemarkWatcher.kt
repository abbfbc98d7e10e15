/*
 * Keeps the remark character counter current while the user types; only onTextChanged does any
 * work.
 */
package app.workorder.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderEvaluateActivity
import app.resources.ViewIds

class InstallOrderRemarkWatcher(private val activity: InstallOrderEvaluateActivity): TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // The length is passed into the the_number_of_remark format; for a null sequence the
        // argument is null rather than zero.
        activity.findViewById<TextView>(ViewIds.tv_count).text = activity.resources.getString(
            R.string.the_number_of_remark,
            s?.length
        )
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
