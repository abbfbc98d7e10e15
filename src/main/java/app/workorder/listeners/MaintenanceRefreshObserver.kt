/*
 * Reloads the maintenance order details whenever the refresh flag changes, whatever its value. It
 * uses the intent's "id" extra, which must be present.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderViewModel

class MaintenanceRefreshObserver<T: Any>(val viewModel: MaintenanceOrderViewModel, val activity: MaintenanceOrderActivity): Observer<Boolean> {

    override fun onChanged(v: Boolean?) {
        this.viewModel.getDetail(
            this.activity.intent.getStringExtra("id")!!
        )
    }

}
