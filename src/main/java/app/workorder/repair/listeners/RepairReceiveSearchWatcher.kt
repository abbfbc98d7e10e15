/*
 * Updates the search controls of RepairWaitReceiveServiceFragment after each edit. Text in the box
 * shows the clear icon and sets the active shape_blue_16 background on the search action. An empty
 * box hides the icon and sets shape_blue_disable_16. Only afterTextChanged has a body, and each
 * branch goes through fragment.view!!, which fails if the view no longer exists.
 */
package app.workorder.repair.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitReceiveServiceFragment

class RepairReceiveSearchWatcher(private val fragment: RepairWaitReceiveServiceFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes "null" through toString and is handled as text.
        if (s.toString().isNotEmpty()) {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.VISIBLE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_16)
        } else {
            // GONE frees the clear icon's layout space as well as hiding it.
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.GONE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_disable_16)
        }
    }
}
