/*
 * Close-button listener that finishes the add-maintenance activity, leaving the screen without
 * submitting anything or setting a result.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderMaintenanceActivity;

/** Schließt die Wartungsseite beim Klick auf Schließen. */
public final class MaintenanceCloseListener implements View.OnClickListener {
    public final AddWorkOrderMaintenanceActivity activity;

    public MaintenanceCloseListener(AddWorkOrderMaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
