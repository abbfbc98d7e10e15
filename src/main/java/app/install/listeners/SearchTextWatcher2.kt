/*
 * Reflects whether the complete-admin search box has text. Any text shows the clear icon and the
 * blue search background, and empty text hides the icon and shows the disabled background. This
 * matches SearchRefreshClickListener2, which ignores clicks while the box is empty.
 */
package app.install.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallCompleteAdminFragment

class SearchTextWatcher2(val fragment: InstallCompleteAdminFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            fragment.requireView().findViewById<ImageView>(ViewIds.iv_clear).visibility =
                View.VISIBLE
            fragment.requireView().findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_16)
        } else {
            fragment.requireView().findViewById<ImageView>(ViewIds.iv_clear).visibility =
                View.GONE
            fragment.requireView().findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_disable_16)
        }
    }
    /**
     * Only afterTextChanged is needed, so these two callbacks stay empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
