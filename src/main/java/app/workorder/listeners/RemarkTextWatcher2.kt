/*
 * Keeps a remark counter in step with the remark field. After each change it writes the field's
 * current length followed by "/100", so 7 characters show "7/100". The other two callbacks do
 * nothing.
 */
package app.workorder.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity

class RemarkTextWatcher2(
    private val activity: InstallAddGatewayActivity,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        activity.findViewById<TextView>(ViewIds.tv_number_of_remark).text =
            activity.findViewById<EditText>(ViewIds.edit_remark).text.length.toString() + "/100"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
