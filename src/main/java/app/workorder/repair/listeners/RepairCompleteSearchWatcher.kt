/*
 * Mirrors whether the search box of RepairCompleteServiceFragment holds text. Non-empty text shows
 * the clear icon and gives the search action the shape_blue_16 background. Empty text hides the
 * icon and uses shape_blue_disable_16. Only afterTextChanged does anything, and every lookup needs
 * the fragment's view to exist when the text changes.
 */
package app.workorder.repair.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairCompleteServiceFragment

class RepairCompleteSearchWatcher(private val fragment: RepairCompleteServiceFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the string "null" through toString, so it counts as text here.
        if (s.toString().isNotEmpty()) {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility =
                View.VISIBLE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action)
                .setBackgroundResource(R.drawable.shape_blue_16)
        } else {
            // GONE rather than INVISIBLE, so the hidden clear icon takes no layout space.
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility =
                View.GONE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action)
                .setBackgroundResource(R.drawable.shape_blue_disable_16)
        }
    }
}
