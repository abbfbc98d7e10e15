/*
 * Observer of UiState that logs loading transitions under the LoadingStatus tag. When a
 * FinishState arrives, it also calls the fragment's onVisible.
 */
package app.ui.fragments.observers;

import androidx.lifecycle.Observer;

import app.common.util.TraceLog;
import app.project.state.UiState;

import com.pelralia.siter.manager.ui.fragments.AbstractFragment;

/**
 * 加载（Loading）观察者
 */
public final class LoadingStatusObserver implements Observer<UiState> {

    public final AbstractFragment fragment;

    public LoadingStatusObserver(AbstractFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(UiState status) {
        // Only LoadingState and FinishState are handled. Any other UiState subtype, and null, fall
        // through with no log and no fragment call.
        if (status instanceof UiState.LoadingState) {
            TraceLog.log("LoadingStatus", "Loading");
            fragment.isHidden();
        } else if (status instanceof UiState.FinishState) {
            TraceLog.log("LoadingStatus", "Finish");
            fragment.onVisible();
        }
    }
}
