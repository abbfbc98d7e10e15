/*
 * Keeps the wait-audit search bar's clear icon and action background in step with the text. Typed
 * text shows the clear icon and the active background. An empty box hides the icon and sets the
 * disabled background.
 */
package app.order.maintenance.admin

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitAuditAdminFragment

class AuditSearchWatcher(private val fragment: MaintenanceWaitAuditAdminFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Runs after every edit, so deleting the last character switches back to the disabled
        // look.
        if (s.toString().isNotEmpty()) {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.VISIBLE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_16)
        } else {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.GONE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action)
                .setBackgroundResource(R.drawable.shape_blue_disable_16)
        }
    }

    /**
     * Only the final text matters, so the before and on hooks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
