/*
 * Click listener that closes the maintenance-order evaluation screen by finishing the activity
 * given at construction.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderEvaluateActivity;

/** Schließt die Bewertungsseite für Wartungsbestellungen beim Klick auf Schließen. */
public final class EvaluateCloseListener implements View.OnClickListener {
    public final MaintenanceOrderEvaluateActivity activity;

    public EvaluateCloseListener(MaintenanceOrderEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // No result is set before finishing, so the screen below receives only the default result.
        activity.finish();
    }
}
