/*
 * Shows each String emitted by the observed LiveData as a short toast on the maintenance-order
 * evaluation screen.
 */
package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderEvaluateActivity;

/** Zeigt eine Meldung der Bewertungsseite als Toast an. */
public final class EvaluateToastObserver2 implements Observer<String> {
    public final MaintenanceOrderEvaluateActivity activity;

    public EvaluateToastObserver2(MaintenanceOrderEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String s) {
        // The text goes straight to Toast.makeText with no check, so an empty string still
        // produces an empty toast.
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }
}
