/*
 * Maps the UiState values of EditGatewayActivity onto its loading indicator, showing it for
 * LoadingState and hiding it for FinishState.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import app.project.state.UiState;
import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity;

public final class EditGatewayStateObserver implements Observer<UiState> {

    public final EditGatewayActivity activity;

    public EditGatewayStateObserver(EditGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(UiState state) {
        // Any other UiState subtype, and null, fall through both checks and leave the indicator as
        // it is.
        if (state instanceof UiState.LoadingState) {
            activity.showLoading();
        } else if (state instanceof UiState.FinishState) {
            activity.hideLoading();
        }
    }
}
