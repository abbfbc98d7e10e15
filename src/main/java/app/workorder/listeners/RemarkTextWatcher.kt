/*
 * After every edit of the remark field, shows its current length against 100, e.g. "42/100". The
 * length is read from the field itself, not from editable; the other two callbacks do nothing.
 */
package app.workorder.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderActivity

class RemarkTextWatcher(val activity: InspectOrderActivity):TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        activity.findViewById<TextView>(ViewIds.tv_number_of_remark).text=  activity.findViewById<EditText>(ViewIds.edit_remark).text.length.toString()+"/100"
    }
}
