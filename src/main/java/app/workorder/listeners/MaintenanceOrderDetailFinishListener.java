/*
 * Click handler that closes the maintenance-order-detail activity it holds by calling finish on
 * it.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderDetailActivity;

public final class MaintenanceOrderDetailFinishListener implements View.OnClickListener {

    /**
     * Set once in the constructor and never replaced.
     */
    public final MaintenanceOrderDetailActivity activity;

    public MaintenanceOrderDetailFinishListener(MaintenanceOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

}
