/*
 * Click listener on the add-maintenance screen that shows the loading indicator and then asks the
 * view model to load projects.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderMaintenanceActivity;

/** Zeigt die Ladeanzeige und lädt die Projekte. */
public final class MaintenanceSubmitListener2 implements View.OnClickListener {
    public final AddWorkOrderMaintenanceActivity activity;

    public MaintenanceSubmitListener2(AddWorkOrderMaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Loading is shown first; nothing here hides it, so whoever receives the project result
        // has to clear it.
        activity.showLoading();
        activity.getMViewModel().loadProjects();
    }
}
