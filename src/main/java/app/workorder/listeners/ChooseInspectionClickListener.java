/*
 * Opens AddWorkOrderInspectionActivity from ChooseAddWorkOrderActivity with a bare Intent carrying
 * no extras; the choosing screen is not finished, so going back from the new screen returns to it.
 */
package app.workorder.listeners;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderInspectionActivity;
import com.pelralia.siter.manager.ui.activitys.workOrder.ChooseAddWorkOrderActivity;

public final class ChooseInspectionClickListener implements View.OnClickListener {

    public final ChooseAddWorkOrderActivity activity;
    public ChooseInspectionClickListener(ChooseAddWorkOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, AddWorkOrderInspectionActivity.class));
    }
}
