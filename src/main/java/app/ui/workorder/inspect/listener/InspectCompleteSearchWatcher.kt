/*
 * Keeps the search bar's look in step with its text. After every edit, the clear icon is shown or
 * hidden, and the search action's background switches between two drawables, based only on whether
 * the text is empty.
 */
package app.ui.workorder.inspect.listener

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectCompleteServiceFragment

class InspectCompleteSearchWatcher(private val fragment: InspectCompleteServiceFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Calling toString() on a null Editable gives the text "null", so a null argument takes
        // the non-empty branch.
        if (s.toString().isNotEmpty()) {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.VISIBLE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action)
                .setBackgroundResource(com.pelralia.siter.manager.R.drawable.shape_blue_16)
        } else {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.GONE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action)
                .setBackgroundResource(com.pelralia.siter.manager.R.drawable.shape_blue_disable_16)
        }
    }
}
