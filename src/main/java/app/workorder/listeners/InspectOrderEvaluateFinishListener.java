/*
 * Click handler that closes the inspect-order-evaluate activity it holds by calling finish on it.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderEvaluateActivity;

public final class InspectOrderEvaluateFinishListener implements View.OnClickListener {

    /**
     * Set once in the constructor and never replaced.
     */
    public final InspectOrderEvaluateActivity activity;

    public InspectOrderEvaluateFinishListener(InspectOrderEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

}
