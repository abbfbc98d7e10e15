/*
 * Ends the wait-evaluate fragment's refresh through the companion's onRefreshComplete extension,
 * then shows the message as a short toast; a detached fragment makes activity!! throw.
 */
package app.order.maintenance.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitEvaluateAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitEvaluateAdminFragment.Companion.onRefreshComplete

class MaintenanceWaitEvaluateMessageObserver(
    val fragment: MaintenanceWaitEvaluateAdminFragment
) :
    Observer<String> {
    override fun onChanged(s: String) {
        fragment.onRefreshComplete()
        Toast.makeText(fragment.activity!!, s, Toast.LENGTH_SHORT).show()
    }

}
