/*
 * Keeps the clear icon and the search button in step with the search box. With any text, the clear
 * icon shows and the search button gets the active blue background. With empty text, the icon
 * hides and the button gets the disabled background.
 */
package app.order.repair.admin

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitCompleteAdminFragment

class CompleteSearchWatcher2(val fragment: RepairWaitCompleteAdminFragment) : TextWatcher {
    /**
     * Left empty, along with onTextChanged; only the finished text in afterTextChanged matters.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {

        // Any character counts, whitespace included, since the text is not trimmed.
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
}
