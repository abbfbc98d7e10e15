/*
 * Requests device models for the designate text on the add-maintenance screen, skipping the
 * request when the text is empty.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderMaintenanceActivity;

/** Lädt die Gerätemodelle zum eingegebenen Text, sofern er nicht leer ist. */
public final class MaintenanceTextSubmitListener implements View.OnClickListener {
    public final AddWorkOrderMaintenanceActivity activity;

    public MaintenanceTextSubmitListener(AddWorkOrderMaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // An empty text returns before the indicator is shown, so no loading waits for a request
        // never made; "" does nothing, "A1" loads models for "A1".
        if (activity.getDesignateText().length() <= 0) return;
        activity.showLoading();
        activity.getMViewModel().getDeviceModel(activity.getDesignateText());
    }
}
