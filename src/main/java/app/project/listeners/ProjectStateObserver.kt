/*
 * Reacts to state changes: when the state equals a loading state, it sets a refresh state and asks
 * the view model to fetch the counts.
 */
package app.project.listeners

import androidx.lifecycle.Observer
import app.project.state.UiState
import com.pelralia.siter.manager.ui.fragments.project.ProjectFragment
import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectViewModel

class ProjectStateObserver(
    private val viewModel: ProjectViewModel,
    private val fragment: ProjectFragment
) : Observer<UiState> {
    override fun onChanged(value: UiState) {
        if (value == UiState.LoadingState()) {
            // Switching to refresh first means the re-dispatch to this observer sees a value that
            // fails the loading check.
            viewModel.state.value = UiState.RefreshState()
            fragment.mViewModel.getCount()
        }
    }
}
