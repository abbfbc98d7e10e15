/*
 * Keeps the search controls in step with the search box. Only afterTextChanged does any work; the
 * other two TextWatcher callbacks are empty.
 */
package app.workorder.install.service

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallGatewayInfoFragment

class GatewaySearchTextWatcher(
    private val fragment: InstallGatewayInfoFragment,
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Any text shows the clear icon and gives the search button the enabled blue shape.
        if (editable.toString().isNotEmpty()) {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.VISIBLE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).
            setBackgroundResource(R.drawable.shape_blue_16)
        } else {
            // Empty text hides the clear icon and switches the search button to the disabled
            // shape. This matches the search click listener, which ignores a click when the box is
            // empty.
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.GONE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).
            setBackgroundResource(R.drawable.shape_blue_disable_16)
        }
    }
}
