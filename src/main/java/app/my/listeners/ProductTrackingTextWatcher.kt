/*
 * Enables the commit button only while the watched text is non-empty. The other two TextWatcher
 * callbacks do nothing.
 */
package app.my.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.my.ProductTrackingActivity

class ProductTrackingTextWatcher(private val activity: ProductTrackingActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // This runs after every edit, so clearing the field disables the button again.
        activity.findViewById<Button>(ViewIds.tv_commit).isEnabled = s.toString().isNotEmpty()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
