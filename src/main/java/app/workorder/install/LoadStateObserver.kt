/*
 * Turns LoadingState("install") on the work-order view model into one install-count request, then
 * replaces it with RefreshState("install"); other states are ignored.
 */
package app.workorder.install

import androidx.lifecycle.Observer
import app.project.state.UiState
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.pelralia.siter.manager.ui.fragments.workOrder.install.InstallFragment

class LoadStateObserver(val viewModel: WorkOrderViewModel, val fragment: InstallFragment) : Observer<UiState> {
    override fun onChanged(state: UiState?) {
        if (state == UiState.LoadingState("install")) {
            fragment.mViewModel.getInstallCount()
            // Swapping the state marks the request as started, so the same loading state is not
            // handled again.
            viewModel.state.value = UiState.RefreshState("install")
        }
    }
}
