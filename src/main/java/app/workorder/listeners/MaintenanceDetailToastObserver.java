/*
 * Shows each String emitted for the maintenance-order detail screen as a short toast in that
 * activity.
 */
package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderDetailActivity;

/** Zeigt eine Meldung der Wartungsbestelldetails als Toast an. */
public final class MaintenanceDetailToastObserver implements Observer<String> {
    public final MaintenanceOrderDetailActivity activity;

    public MaintenanceDetailToastObserver(MaintenanceOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String s) {
        // The message is passed through unchecked, so an empty string yields an empty toast.
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }
}
