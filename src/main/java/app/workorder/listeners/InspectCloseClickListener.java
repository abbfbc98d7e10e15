/*
 * Click handler that closes InspectOrderActivity by calling finish, ignoring which view was
 * clicked.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderActivity;

public final class InspectCloseClickListener implements View.OnClickListener {

    public final InspectOrderActivity activity;

    public InspectCloseClickListener(InspectOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
