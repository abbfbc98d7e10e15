/*
 * Closes the going fragment's current dialog when true is emitted; false, or no open dialog,
 * changes nothing.
 */
package app.order.maintenance.admin

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceGoingAdminFragment

class DialogDismissObserver(private val fragment: MaintenanceGoingAdminFragment) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            fragment.dialog?.dismiss()
        }
    }
}
