/*
 * Maps UiState emissions to the add-device activity's loading indicator: a loading state shows it,
 * a finish state hides it.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import app.project.state.UiState;
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity;

/** Beobachtet UiStates und steuert die Ladeanzeige. */
public final class InstallAddDeviceStateObserver implements Observer<UiState> {
    public final InstallAddDeviceActivity activity;

    public InstallAddDeviceStateObserver(InstallAddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(UiState uiState) {
        // Other UiState subtypes and null match neither branch, so the indicator keeps its current
        // visibility.
        if (uiState instanceof UiState.LoadingState) {
            activity.showLoading();
        } else if (uiState instanceof UiState.FinishState) {
            activity.hideLoading();
        }
    }
}
