/*
 * Shows a non-cancelable two-button notice on the install screen when the observed flag becomes
 * true. Both the continue and the no-add handlers receive this observer, which holds the activity
 * they work with.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import app.dialog.listener.IosDialog
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity

class InstallDeviceConfirmObserver(val installAddDeviceActivity: InstallAddDeviceActivity) :
    Observer<Boolean> {
    override fun onChanged(confirm: Boolean) {
        // A false value shows nothing. Each true value builds and shows a new dialog.
        if (confirm) {
            IosDialog(installAddDeviceActivity).apply {
                buildView()
                setTitle(installAddDeviceActivity.resources.getString(R.string.notice))
                setMessage(
                    installAddDeviceActivity.resources.getString(
                        R.string.continue_to_add_notice
                    )
                )
                setCancelable(false)
                // The confirm button uses the continue-to-add text and
                // InstallAddDeviceClickListener.
                setConfirmButton(
                    installAddDeviceActivity.resources.getString(R.string.continue_to_add),
                    InstallAddDeviceClickListener(this@InstallDeviceConfirmObserver)
                )
                // The cancel button uses the no-add text and OwnerFinishClickListener.
                setCancelButton(
                    installAddDeviceActivity.resources.getString(R.string.no_add),
                    OwnerFinishClickListener(this@InstallDeviceConfirmObserver)
                )
                show()
            }
        }
    }
}
