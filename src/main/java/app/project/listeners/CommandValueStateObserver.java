/*
 * Maps UiState emissions to the progress indicator of CommandValueListFragment: LoadingState shows
 * it and FinishState hides it.
 */
package app.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.ui.fragments.project.CommandValueListFragment;

import app.project.state.UiState;

public final class CommandValueStateObserver implements Observer<UiState> {
    public final CommandValueListFragment fragment;

    public CommandValueStateObserver(CommandValueListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(UiState uiState) {
        CommandValueListFragment fragmentTarget = null;
        // Any other state, or null, matches neither instanceof test, so the progress visibility
        // stays as it was.
        if (uiState instanceof UiState.LoadingState) {
            fragmentTarget = fragment;
            fragmentTarget.setProgressVisible(true);
        } else if (uiState instanceof UiState.FinishState) {
            fragmentTarget = fragment;
            fragmentTarget.setProgressVisible(false);
        }
    }
}
