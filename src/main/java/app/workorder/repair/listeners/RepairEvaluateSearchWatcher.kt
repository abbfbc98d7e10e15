/*
 * Keeps the search controls of RepairWaitEvaluateServiceFragment in step with the box contents.
 * Any text shows the clear icon and gives the search action its active shape_blue_16 background.
 * An empty box hides the icon and sets shape_blue_disable_16. The other two TextWatcher callbacks
 * are empty, and every branch looks views up through fragment.view!!, so it fails if the view is
 * gone.
 */
package app.workorder.repair.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitEvaluateServiceFragment

class RepairEvaluateSearchWatcher(private val fragment: RepairWaitEvaluateServiceFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable turns into "null" here and is treated as non-empty.
        if (s.toString().isNotEmpty()) {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.VISIBLE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_16)
        } else {
            // GONE removes the clear icon from layout as well as from sight.
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.GONE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_disable_16)
        }
    }
}
