/*
 * Close button handler that finishes RepairOrderActivity on each tap.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderActivity;

public final class RepairOrderCloseListener implements View.OnClickListener {

    public final RepairOrderActivity activity;

    public RepairOrderCloseListener(RepairOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
