/*
 * Dismisses the fragment's current dialog when true arrives. False does nothing, and a null dialog
 * is skipped.
 */
package app.install.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallGoingAdminFragment

class GoingAdminDismissObserver(
    private val fragment: InstallGoingAdminFragment
) : Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        if (success) {
            fragment.dialog?.dismiss()
        }
    }
}
