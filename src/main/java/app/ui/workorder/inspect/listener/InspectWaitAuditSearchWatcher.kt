/*
 * Keeps the search bar's look in step with its text. While the box holds text, the clear icon
 * shows and the search button gets the shape_blue_16 background. When the box is emptied, the icon
 * hides and the button falls back to the disabled background.
 */
package app.ui.workorder.inspect.listener

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitAuditServiceFragment

class InspectWaitAuditSearchWatcher(private val fragment: InspectWaitAuditServiceFragment):
    TextWatcher {
    /**
     * Only afterTextChanged acts; this method and onTextChanged are left empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Deleting the last character takes the else branch, which hides iv_clear and sets the
        // disabled background.
        if (s.toString().isNotEmpty()) {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.VISIBLE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_16)
        } else {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.GONE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_disable_16)
        }
    }
}
