package app.workorder.listeners;

import androidx.lifecycle.Observer;

import app.project.state.UiState;
import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity;

public final class EditGatewayStateObserver<T> implements Observer<UiState> {

    public final EditGatewayActivity activity;

    public EditGatewayStateObserver(EditGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(UiState state) {
        // Only loading and finish states change the UI; any other UiState, or null, is ignored.
        if (state instanceof UiState.LoadingState) {
            EditGatewayActivity.invokeShowLoading(activity);
        } else if (state instanceof UiState.FinishState) {
            EditGatewayActivity.invokeHideLoading(activity);
        }
    }
}
