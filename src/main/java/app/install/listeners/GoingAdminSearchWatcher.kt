/*
 * Keeps the search bar's look in step with its text after every edit. Any text shows the clear
 * icon and gives the search action the blue background. Empty text hides the clear icon and
 * switches the search action to the disabled background. Only afterTextChanged does work, so the
 * result depends on the text after each change.
 */
package app.install.listeners

import app.resources.ViewIds

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallGoingAdminFragment

class GoingAdminSearchWatcher(
    private val fragment: InstallGoingAdminFragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // If s is null, toString gives the string "null", which is non-empty, so that case takes
        // the text-present branch.
        if (s.toString().isNotEmpty()) {
            fragment.view!!.findViewById<ImageView>(app.resources.ViewIds.iv_clear).visibility = View.VISIBLE
            fragment.view!!.findViewById<ImageView>(app.resources.ViewIds.iv_search_action).setBackgroundResource(
                com.pelralia.siter.manager.R.drawable.shape_blue_16
            )
        } else {
            fragment.view!!.findViewById<ImageView>(app.resources.ViewIds.iv_clear).visibility = View.GONE
            fragment.view!!.findViewById<ImageView>(app.resources.ViewIds.iv_search_action).setBackgroundResource(
                com.pelralia.siter.manager.R.drawable.shape_blue_disable_16
            )
        }
    }

    /**
     * These two callbacks are required by TextWatcher but left empty, since only the final text
     * matters here.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
