/*
 * Keeps the maintenance remark counter in step with the remark field after each edit; the other
 * two TextWatcher callbacks do nothing.
 */
package app.workorder.listeners

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderActivity

class MaintenanceRemarkWatcher(private val activity: MaintenanceOrderActivity) : TextWatcher {

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        // The length is read from edit_remark, not from s, for example 42 characters show
        // "42/100".
        activity.findViewById<TextView>(ViewIds.tv_number_of_remark).text =
            activity.findViewById<EditText>(ViewIds.edit_remark).text.length.toString() + "/100"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
