/*
 * Save click for the gateway edit screen: it asks the view model to load the power list, then
 * shows the loading indicator.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity;

/** Löst das Speichern des Gateways aus. */
public final class GatewaySaveListener implements View.OnClickListener {
    public final EditGatewayActivity activity;

    public GatewaySaveListener(EditGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getMViewModel().loadPowerList();
        // Shown after the request starts; this listener never hides it, so an observer of the
        // result must.
        activity.showLoading();
    }
}
