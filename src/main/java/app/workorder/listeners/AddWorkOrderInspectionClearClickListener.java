/*
 * Click handler that shows the activity's loading indicator, then asks the activity's view model
 * to fetch the engineer list.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderInspectionActivity;

public final class AddWorkOrderInspectionClearClickListener implements View.OnClickListener {

    public final AddWorkOrderInspectionActivity activity;

    public AddWorkOrderInspectionClearClickListener(AddWorkOrderInspectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Nothing in this class hides the indicator again.
        activity.showLoading();
        this.activity.getMViewModel().getEngineerList();
    }

}
