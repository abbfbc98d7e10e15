/*
 * Ends the audit fragment's loading, then shows each message as a short toast; the fragment must
 * be attached, since activity!! throws otherwise.
 */
package app.order.maintenance.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitAuditAdminFragment

class MaintenanceWaitAuditMessageObserver(
    val fragment: MaintenanceWaitAuditAdminFragment
) :
    Observer<String> {
    override fun onChanged(message: String) {
        fragment.finishLoading()
        Toast.makeText(fragment.activity!!, message, Toast.LENGTH_SHORT).show()
    }
}
