/*
 * Keeps the search bar's look in step with its text. After each edit, a non-empty field shows the
 * clear icon and the active search background, and an empty one hides the icon and uses the
 * disabled background. These callbacks only change views and never start a load.
 */
package app.workorder.repair.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitAuditServiceFragment

class RepairWaitAuditSearchWatcher(
    private val fragment: RepairWaitAuditServiceFragment
) : TextWatcher {
    /**
     * Required by TextWatcher; nothing is done before or during a change, and only the finished
     * text matters.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        if (editable.toString().isNotEmpty()) {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.VISIBLE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action)
                .setBackgroundResource(R.drawable.shape_blue_16)
        } else {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.GONE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action)
                .setBackgroundResource(R.drawable.shape_blue_disable_16)
        }
    }
}
