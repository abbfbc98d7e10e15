/*
 * Keeps the search bar's controls in step with its text after every edit. Non-empty text shows the
 * clear icon and gives the search button the enabled blue background. Empty text hides the icon
 * and switches to the disabled background.
 */
package app.workorder.install.service

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallDeviceInfoFragment

internal class InstallDeviceInfoSearchWatcher(
    private val fragment: InstallDeviceInfoFragment
) : TextWatcher {

    public override fun afterTextChanged(editable: Editable?) {
        if (editable.toString().length > 0) {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.VISIBLE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_16)
        } else {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.GONE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_disable_16)
        }
    }

    /**
     * Only the text after the edit matters, so the before and during callbacks do nothing.
     */
    public override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    public override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
