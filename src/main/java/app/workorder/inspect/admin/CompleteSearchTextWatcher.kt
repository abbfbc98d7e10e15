/*
 * Keeps the search bar of the completed-orders admin list in step with its text. Non-empty text
 * shows the clear icon and gives the search button its blue background; empty text hides the icon
 * and gives the button its disabled background.
 */
package app.workorder.inspect.admin

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectCompleteAdminFragment

class CompleteSearchTextWatcher(private val completeFragment: InspectCompleteAdminFragment) :
    TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // A null Editable becomes the string "null", which is non-empty, so it takes this branch.
        if (editable.toString().isNotEmpty()) {
            completeFragment.view!!.findViewById<ImageView>(ViewIds.iv_clear)
                .visibility = View.VISIBLE
            completeFragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action)
                .setBackgroundResource(R.drawable.shape_blue_16)
        } else {
            // When the text is empty, the button only looks disabled; the click listener checks
            // for empty text on its own.
            completeFragment.view!!.findViewById<ImageView>(ViewIds.iv_clear)
                .visibility = View.GONE
            completeFragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action)
                .setBackgroundResource(R.drawable.shape_blue_disable_16)
        }
    }

    /**
     * Left empty because only the final text matters, and afterTextChanged reads it.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
