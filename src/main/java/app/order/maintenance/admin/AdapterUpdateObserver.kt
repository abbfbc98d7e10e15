/*
 * Removes the adapter item at the position given by each emitted Int from the going fragment's
 * list.
 */
package app.order.maintenance.admin

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceGoingAdminFragment

class AdapterUpdateObserver(private val fragment: MaintenanceGoingAdminFragment) : Observer<Int> {
    override fun onChanged(it: Int) {
        fragment.adapter.removeItem(it)
    }
}
