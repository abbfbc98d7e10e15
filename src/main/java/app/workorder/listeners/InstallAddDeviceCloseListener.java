/*
 * Close-button listener that finishes the add-device activity, leaving it without saving or
 * passing back any result to the caller.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity;

/** Schließt die Geräte-Hinzufügen-Seite beim Klick auf Schließen. */
public final class InstallAddDeviceCloseListener implements View.OnClickListener {
    public final InstallAddDeviceActivity activity;

    public InstallAddDeviceCloseListener(InstallAddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
