/*
 * Close button handler that finishes InstallOrderDeviceActivity, returning to the screen below it
 * in the back stack.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDeviceActivity;

public final class InstallOrderCloseListener implements View.OnClickListener {

    public final InstallOrderDeviceActivity activity;

    public InstallOrderCloseListener(InstallOrderDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
