/*
 * On popup dismiss, restores the host window's alpha to 1, undoing any lower alpha; the spinner's
 * context must be an Activity or the cast throws.
 */
package app.dialog.listener

import android.app.Activity
import android.widget.PopupWindow
import com.pelralia.siter.manager.widget.MySpinner

class SpinnerDismissListener(private val spinner: MySpinner): PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val activity = spinner.context as Activity
        val params = activity.window.attributes
        params.alpha = 1f
        (spinner.context as Activity).window.attributes = params
    }

}
