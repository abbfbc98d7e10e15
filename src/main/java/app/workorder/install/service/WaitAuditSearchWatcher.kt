/*
 * After each edit, toggles the search row by text emptiness: typed text shows the clear icon and
 * the enabled blue search background, an emptied box hides the icon and restores the disabled
 * background.
 */
package app.workorder.install.service

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitAuditServiceFragment

class WaitAuditSearchWatcher(private val fragment: InstallWaitAuditServiceFragment) :
    TextWatcher {
    
    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.VISIBLE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_16)
        } else {
            // GONE rather than INVISIBLE, so the hidden clear icon takes no layout space.
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.GONE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_disable_16)
        }
    }
    
    /**
     * Both callbacks stay empty because only the finished text is checked.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
    
}
