/*
 * Reacts only to a LoadingState tagged "maintenance": it asks the maintenance fragment's view
 * model to refresh the order count, then sets the work-order state to RefreshState with the same
 * tag.
 */
package app.order.maintenance

import androidx.lifecycle.Observer
import app.project.state.UiState
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.MaintenanceFragment

class MaintenanceEventObserver( val model:WorkOrderViewModel, val fragment:MaintenanceFragment): Observer<UiState> {
    override fun onChanged(state: UiState) {
        if (state == UiState.LoadingState("maintenance")) {
            fragment.mViewModel.refreshMaintenanceCount()
            model.state.value = UiState.RefreshState("maintenance")
        }
    }
}
