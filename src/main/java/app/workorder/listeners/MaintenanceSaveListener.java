/*
 * Click listener on the add-maintenance screen that shows the loading indicator and then asks the
 * view model to load engineers.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderMaintenanceActivity;

/** Zeigt die Ladeanzeige und lädt die Techniker-Liste. */
public final class MaintenanceSaveListener implements View.OnClickListener {
    public final AddWorkOrderMaintenanceActivity activity;

    public MaintenanceSaveListener(AddWorkOrderMaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The indicator goes up before the request; this listener never hides it, so an observer
        // of the result must.
        activity.showLoading();
        activity.getMViewModel().loadEngineers();
    }
}
