/*
 * Click handler that closes the add-inspection activity it was built with by calling finish on it.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderInspectionActivity;

public final class AddWorkOrderInspectionFinishListener implements View.OnClickListener {

    /**
     * Activity this listener closes, fixed at construction.
     */
    public final AddWorkOrderInspectionActivity activity;

    public AddWorkOrderInspectionFinishListener(AddWorkOrderInspectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

}
