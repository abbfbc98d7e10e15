/*
 * Keeps the search bar in step with its text. Only afterTextChanged acts: text shows the clear
 * icon and the active search background, and an empty box hides the icon and sets the disabled
 * background.
 */
package app.order.repair.admin

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairCompleteAdminFragment
import app.resources.ViewIds

class CompleteSearchWatcher(private val fragment: RepairCompleteAdminFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the string "null", which is not empty, so it takes the branch
        // for text.
        if (s.toString().isNotEmpty()) {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.VISIBLE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action)
                .setBackgroundResource(R.drawable.shape_blue_16)
        } else {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.GONE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action)
                .setBackgroundResource(R.drawable.shape_blue_disable_16)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //do nothing
    }
}
