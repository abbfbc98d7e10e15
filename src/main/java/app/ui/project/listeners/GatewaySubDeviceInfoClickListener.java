/*
 * Opens the notifier list for the gateway shown in GatewaySubDeviceInfoActivity, using the
 * activity itself as the starting context.
 */
package app.ui.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.project.GatewaySubDeviceInfoActivity;
import com.pelralia.siter.manager.ui.activitys.project.ProjectNotifierListActivity;

public final class GatewaySubDeviceInfoClickListener implements View.OnClickListener {
    public final GatewaySubDeviceInfoActivity activity;

    public GatewaySubDeviceInfoClickListener(GatewaySubDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProjectNotifierListActivity.Navigator navigator = ProjectNotifierListActivity.Navigator;
        GatewaySubDeviceInfoActivity gatewaySubDeviceInfoActivity = this.activity;
        // A null gateway id is replaced by an empty string, so startForDevice is always called and
        // never receives null.
        String nonNull = gatewaySubDeviceInfoActivity.getGatewayId();
        if (nonNull == null) {
            nonNull = "";
        }
        navigator.startForDevice(gatewaySubDeviceInfoActivity, nonNull);
    }
}
