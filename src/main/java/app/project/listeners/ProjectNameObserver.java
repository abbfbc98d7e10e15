/*
 * Marks loading as finished. Any project name emission, null included, sets the view model's state
 * LiveData to a new FinishState.
 */
package app.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectViewModel;

import app.project.state.UiState;

public final class ProjectNameObserver implements Observer<String> {
    public final ProjectViewModel model;

    public ProjectNameObserver(ProjectViewModel model) {
        this.model = model;
    }

    @Override
    public final void onChanged(String str) {
        model.getState().setValue(new UiState.FinishState());
    }
}
