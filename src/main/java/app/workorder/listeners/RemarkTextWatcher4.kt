/*
 * Keeps the repair-order remark counter in step with the remark field; only afterTextChanged does
 * any work.
 */
package app.workorder.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderActivity

class RemarkTextWatcher4(private val activity: RepairOrderActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The length comes from the edit_remark view, not from s, and is shown over 100, e.g. 42
        // characters give 42/100.
        activity.findViewById<TextView>(com.pelralia.siter.manager.R.id.tv_number_of_remark)
                .text =
                activity.findViewById<EditText>(com.pelralia.siter.manager.R.id.edit_remark).text.length.toString() + "/100"
    }
}
