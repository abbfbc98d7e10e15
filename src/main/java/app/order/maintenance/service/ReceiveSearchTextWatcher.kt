/*
 * Keeps the search bar's controls in step with the search field. After each edit, non-empty text
 * shows the clear icon and gives the search action the enabled blue background. Empty text hides
 * the clear icon and switches to the disabled background. The other two TextWatcher callbacks are
 * empty, so only afterTextChanged acts.
 */
package app.order.maintenance.service

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitReceiveServiceFragment

class ReceiveSearchTextWatcher(private val fragment: MaintenanceWaitReceiveServiceFragment): TextWatcher {
    override fun onTextChanged(s: CharSequence?,
                                        start: Int,
                                        count: Int,
                                        after: Int
    ) {
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the string "null" here, which counts as non-empty.
        if (s.toString().isNotEmpty()) {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.VISIBLE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_16)
        }else {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.GONE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_disable_16)
        }
    }
}
