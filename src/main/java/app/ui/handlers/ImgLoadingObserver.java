/*
 * Observer that toggles the image fragment's progress indicator from UiState: LoadingState shows
 * it and FinishState hides it.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import app.project.state.UiState;

import com.pelralia.siter.manager.ui.fragments.my.ImgFragment;

public final class ImgLoadingObserver implements Observer<UiState> {

    public final ImgFragment fragment;

    public ImgLoadingObserver(ImgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(UiState state) {
        // Other states, and null, leave the progress visibility unchanged.
        if (state instanceof UiState.LoadingState) {
            fragment.setProgressVisible(true);
        } else if (state instanceof UiState.FinishState) {
            fragment.setProgressVisible(false);
        }
    }
}
