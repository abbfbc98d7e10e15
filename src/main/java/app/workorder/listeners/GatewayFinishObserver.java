/*
 * Closes the gateway edit activity whenever the observed Boolean LiveData emits.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity;

/** Schließt die Gateway-Bearbeiten-Seite, sobald ein Wert eintrifft. */
public final class GatewayFinishObserver implements Observer<Boolean> {
    public final EditGatewayActivity activity;

    public GatewayFinishObserver(EditGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean aBoolean) {
        // The emitted value is never read, so false or null finishes the activity exactly as true
        // does.
        activity.finish();
    }
}
