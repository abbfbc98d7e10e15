/*
 * Click handler that shows the activity's loading indicator, then asks the activity's view model
 * to fetch the project list.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderInspectionActivity;

public final class AddWorkOrderInspectionResetClickListener implements View.OnClickListener {

    public final AddWorkOrderInspectionActivity activity;

    public AddWorkOrderInspectionResetClickListener(AddWorkOrderInspectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Loading goes up first, and this class never hides it.
        activity.showLoading();
        this.activity.getMViewModel().getProjectList();
    }

}
