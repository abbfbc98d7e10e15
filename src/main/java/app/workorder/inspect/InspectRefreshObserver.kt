/*
 * Each time the observed UiState becomes LoadingState("inspect"), asks the inspect fragment's view
 * model to fetch the tab counts again, then swaps the state to RefreshState("inspect").
 */
package app.workorder.inspect

import androidx.lifecycle.Observer
import app.project.state.UiState
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderViewModel
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.InspectFragment

/**
 * desc : 每次刷新不同tab下的数据时，都刷新一次各tab页的数量
 */
class InspectRefreshObserver(
    private val viewModel: WorkOrderViewModel,
    private val inspectFragment: InspectFragment
) : Observer<UiState> {
    override fun onChanged(t: UiState?) {
        if (t == UiState.LoadingState("inspect")) {
            inspectFragment.mViewModel.getInspectCount()
            // Replacing the value re-notifies this observer, which then does nothing because the
            // new value is not the loading state.
            viewModel.state.value = UiState.RefreshState("inspect")
        }
    }
}
