/*
 * On submit, shows the loading indicator before asking the view model for the engineer list; the
 * indicator stays visible until something calls hideLoading.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderRepairActivity;

public final class AddRepairSubmitClickListener implements View.OnClickListener {

    public final AddWorkOrderRepairActivity activity;

    public AddRepairSubmitClickListener(AddWorkOrderRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showLoading();
        activity.getMViewModel().getEngineerList();
    }
}
