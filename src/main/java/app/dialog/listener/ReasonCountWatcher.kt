/*
 * Keeps a character counter in step with the reason field of a SelectDialog. After each change it
 * reads the length of the reason EditText, not s, and shows it as length/30, for example 12/30. It
 * looks the views up through requireView on every change, so the dialog's view must exist; the
 * other two callbacks do nothing.
 */
package app.dialog.listener

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.widget.SelectDialog

class ReasonCountWatcher(private val dialog: SelectDialog<*>) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

        dialog.requireView().findViewById<TextView>(ViewIds.tv_text_count).text =
            "${dialog.requireView().findViewById<EditText>(ViewIds.et_reason).text.length}/30"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
