/*
 * Click handler that closes the repair-order-evaluate activity it holds by calling finish on it.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderEvaluateActivity;

public final class RepairOrderEvaluateFinishListener implements View.OnClickListener{

    /**
     * Set once in the constructor and never replaced.
     */
    public final RepairOrderEvaluateActivity activity;

    public RepairOrderEvaluateFinishListener(RepairOrderEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

}
