/*
 * Updates the reject dialog's counter text to the reason field's length over 30 after each edit.
 */
package app.dialog.listener

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.widget.RejectOrdersDialog

class ReasonTextWatcher(private val dialog: RejectOrdersDialog<*>): TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // requireView throws when the dialog's view is gone.
        val tv = dialog.requireView().findViewById<TextView>(ViewIds.tv_text_count)
        val reason = dialog.requireView().findViewById<EditText>(ViewIds.et_reason)
        // Reads the EditText rather than s, so 12 characters show "12/30".
        tv.text = reason.text.length.toString() + "/30"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
