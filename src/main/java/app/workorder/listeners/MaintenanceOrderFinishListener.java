/*
 * Click handler that closes the maintenance-order activity it holds by calling finish on it.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderActivity;

public final class MaintenanceOrderFinishListener implements View.OnClickListener {

    /**
     * Set once in the constructor and never replaced.
     */
    public final MaintenanceOrderActivity activity;

    public MaintenanceOrderFinishListener(MaintenanceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

}
