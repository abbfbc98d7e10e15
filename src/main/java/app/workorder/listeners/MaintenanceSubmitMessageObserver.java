/*
 * Handles a String result on the add-maintenance screen by hiding the loading indicator and
 * passing the text to the shared log helper.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import app.common.util.ContextUtilsKt;
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderMaintenanceActivity;

/** Verbirgt den Ladebildschirm und gibt die Meldung aus. */
public final class MaintenanceSubmitMessageObserver implements Observer<String> {
    public final AddWorkOrderMaintenanceActivity activity;

    public MaintenanceSubmitMessageObserver(AddWorkOrderMaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String s) {
        // Runs before logging and for every emission, so the indicator clears whatever the message
        // says.
        activity.hideLoading();
        ContextUtilsKt.log(s);
    }
}
