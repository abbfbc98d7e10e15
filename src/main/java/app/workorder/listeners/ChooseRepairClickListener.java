/*
 * Opens AddWorkOrderRepairActivity from ChooseAddWorkOrderActivity using a plain Intent with no
 * extras, leaving the choosing screen open underneath so Back comes back to it.
 */
package app.workorder.listeners;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderRepairActivity;
import com.pelralia.siter.manager.ui.activitys.workOrder.ChooseAddWorkOrderActivity;

public final class ChooseRepairClickListener implements View.OnClickListener {

    public final ChooseAddWorkOrderActivity activity;
    public ChooseRepairClickListener(ChooseAddWorkOrderActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, AddWorkOrderRepairActivity.class));
    }
}
