/*
 * Close-button listener for the gateway edit screen that finishes the activity, returning to the
 * previous screen without triggering any save or view model call.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity;

/** Schließt die Gateway-Bearbeiten-Seite beim Klick auf Schließen. */
public final class GatewayCloseListener implements View.OnClickListener {
    public final EditGatewayActivity activity;

    public GatewayCloseListener(EditGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
