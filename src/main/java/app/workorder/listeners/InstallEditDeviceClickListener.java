/*
 * Opens EditDeviceActivity for the device shown in InstallOrderDeviceActivity, passing on the ids
 * that this screen was itself opened with.
 */
package app.workorder.listeners;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity;
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDeviceActivity;

public final class InstallEditDeviceClickListener implements View.OnClickListener {
    public final InstallOrderDeviceActivity activity;

    public InstallEditDeviceClickListener(InstallOrderDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, EditDeviceActivity.class);
        // deviceId and projectId are read from the intent that started this screen; a missing
        // extra comes back as null and is passed on as null.
        String deviceId = activity.getIntent().getStringExtra("deviceId");
        intent.putExtra("deviceId", deviceId);
        // type is fixed at 0 for this entry point.
        intent.putExtra("type", 0);
        intent.putExtra("projectId", activity.getIntent().getStringExtra("projectId"));
        activity.startActivity(intent);
    }
}
