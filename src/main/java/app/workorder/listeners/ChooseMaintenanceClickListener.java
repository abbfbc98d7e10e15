/*
 * Opens AddWorkOrderMaintenanceActivity from ChooseAddWorkOrderActivity with an Intent that
 * carries no extras; the choosing screen stays on the back stack, so Back returns to it.
 */
package app.workorder.listeners;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderMaintenanceActivity;
import com.pelralia.siter.manager.ui.activitys.workOrder.ChooseAddWorkOrderActivity;

public final class ChooseMaintenanceClickListener implements View.OnClickListener {

    public final ChooseAddWorkOrderActivity activity;

    public ChooseMaintenanceClickListener(ChooseAddWorkOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, AddWorkOrderMaintenanceActivity.class));
    }
}
