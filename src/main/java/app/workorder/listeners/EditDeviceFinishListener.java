/*
 * Click handler that closes the edit-device activity it holds by calling finish on it.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity;

public final class EditDeviceFinishListener implements View.OnClickListener {

    public final EditDeviceActivity activity;

    public EditDeviceFinishListener(EditDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The click's view argument is ignored.
        this.activity.finish();
    }

}
