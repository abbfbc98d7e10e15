/*
 * Keeps the search bar of the pending-evaluation admin list in step with its text on each edit.
 * Text in the box shows the clear icon and a blue button background; an empty box hides the icon
 * and switches to the disabled background.
 */
package app.workorder.inspect.admin

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitEvaluateAdminFragment

class EvaluateSearchTextWatcher(private val waitEvaluateFragment: InspectWaitEvaluateAdminFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // Works on the whole final text. A null Editable turns into "null", so it counts as
        // non-empty.
        if (editable.toString().isNotEmpty()) {
            waitEvaluateFragment.view!!.findViewById<ImageView>(ViewIds.iv_clear)
                .visibility = View.VISIBLE
            waitEvaluateFragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action)
                .setBackgroundResource(R.drawable.shape_blue_16)
        } else {
            // The button only changes how it looks. The click listener ignores empty text
            // separately.
            waitEvaluateFragment.view!!.findViewById<ImageView>(ViewIds.iv_clear)
                .visibility = View.GONE
            waitEvaluateFragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action)
                .setBackgroundResource(R.drawable.shape_blue_disable_16)
        }
    }

    /**
     * Left empty on purpose. Only the final text drives the icons, and afterTextChanged handles
     * that.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
