/*
 * Keeps the search bar's controls in step with the search box text. After each edit, non-empty
 * text shows the clear icon and gives the search action the blue background. Empty text hides the
 * clear icon and switches to the disabled background.
 */
package app.workorder.install.service

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallCompleteServiceFragment
import app.resources.ViewIds

class CompleteSearchWatcher(val fragment: InstallCompleteServiceFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.VISIBLE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_16)
        } else {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.GONE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_disable_16)
        }
    }

    /**
     * Only afterTextChanged reacts to edits; these two callbacks are left empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
