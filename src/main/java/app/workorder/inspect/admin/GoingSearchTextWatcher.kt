/*
 * Keeps the search bar's look in step with its text: only afterTextChanged acts, showing the clear
 * icon and the active blue button background while text is present, and hiding the icon with the
 * disabled background once the box is empty.
 */
package app.workorder.inspect.admin

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectGoingAdminFragment

class GoingSearchTextWatcher(private val fragment:InspectGoingAdminFragment): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // Empty text is the same case in which GoingSearchClickListener does nothing, so the
        // disabled background marks a button that will not search.
        if (editable.toString().isNotEmpty()) {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility =
                View.VISIBLE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action)
                .setBackgroundResource(
                    R.drawable.shape_blue_16
                )
        } else {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility =
                View.GONE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action)
                .setBackgroundResource(
                    R.drawable.shape_blue_disable_16
                )
        }
    }
}
