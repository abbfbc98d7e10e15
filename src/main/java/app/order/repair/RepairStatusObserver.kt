/*
 * Watches the shared load state. Only on LoadingState for repair does it request the repair counts
 * and switch the state to RefreshState for repair, so that value no longer matches this branch.
 * All other states are ignored.
 */
package app.order.repair

import androidx.lifecycle.Observer
import app.project.state.UiState
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.RepairFragment

class RepairStatusObserver(
        private val model: WorkOrderViewModel,
        private val fragment: RepairFragment) : Observer<UiState> {

    override fun onChanged(state: UiState?) {
        when (state) {
            UiState.LoadingState("repair") -> {
                fragment.mViewModel.getRepairCount()
                model.state.value = UiState.RefreshState("repair")
            }
            else -> {
            }
        }
    }

}
