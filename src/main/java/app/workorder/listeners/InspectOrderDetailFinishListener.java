/*
 * Click handler that closes the inspect-order-detail activity it holds by calling finish on it.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderDetailActivity;

public final class InspectOrderDetailFinishListener implements View.OnClickListener {

    /**
     * Set once in the constructor and never replaced.
     */
    public final InspectOrderDetailActivity activity;

    public InspectOrderDetailFinishListener(InspectOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

}
