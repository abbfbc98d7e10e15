/*
 * Click handler that sends the activity's remark text to the view model's device-model lookup, but
 * only when that text is non-empty.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderInspectionActivity;

public final class AddWorkOrderInspectionSearchClickListener implements View.OnClickListener {

    public final AddWorkOrderInspectionActivity activity;

    public AddWorkOrderInspectionSearchClickListener(AddWorkOrderInspectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        boolean remarkLengthGreaterThanZero = this.activity.getRemark().length() > 0;
        // With an empty remark the click does nothing: no loading indicator and no message.
        if (remarkLengthGreaterThanZero) {
            activity.showLoading();
            this.activity.getMViewModel().getDeviceModel(this.activity.getRemark());
            return;
        }
    }

}
