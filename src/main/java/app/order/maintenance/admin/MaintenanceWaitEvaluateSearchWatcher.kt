/*
 * Mirrors the search box's text in its controls. Any text shows the clear icon and switches the
 * search button to the blue background. Clearing the text hides the icon and restores the disabled
 * background.
 */
package app.order.maintenance.admin

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitEvaluateAdminFragment

class MaintenanceWaitEvaluateSearchWatcher(val fragment: MaintenanceWaitEvaluateAdminFragment): TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Kotlin's toString on a null Editable gives "null", so a null value takes the non-empty
        // branch.
        if (s.toString().isNotEmpty()) {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.VISIBLE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_16)
        } else {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.GONE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_disable_16)
        }
    }

    /**
     * Nothing is needed before or during a change; only the finished text decides the controls'
     * look.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
