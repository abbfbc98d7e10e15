/*
 * LiveData observer that maps UI states to the add-gateway activity's loading indicator.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity;

import app.project.state.UiState;

// Shows the loading indicator while loading and hides it when finished.
public final class InstallAddGatewayStateObserver implements Observer<UiState> {

    /**
     * Activity whose showLoading and hideLoading are driven.
     */
    public final InstallAddGatewayActivity activity;

    public InstallAddGatewayStateObserver(InstallAddGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(UiState it) {
        if (it instanceof UiState.LoadingState) {
            this.activity.showLoading();
        } else if (it instanceof UiState.FinishState) {
            this.activity.hideLoading();
        }
    }

}
