/*
 * Passes each notifier list delivered to this lifecycle Observer straight to
 * GatewaySubDeviceInfoActivity.showReportNotifiers, holding only the activity it was built with.
 */
package app.ui.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.DeviceBindNotifierData;
import com.pelralia.siter.manager.ui.activitys.project.GatewaySubDeviceInfoActivity;

import java.util.List;

public final class BindNotifierListObserver implements Observer<List<DeviceBindNotifierData>> {
    public final GatewaySubDeviceInfoActivity activity;

    public BindNotifierListObserver(GatewaySubDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<DeviceBindNotifierData> deviceBindNotifierData) {
        // The list goes on as received, null or empty included; there is no filtering or check
        // here.
        activity.showReportNotifiers(deviceBindNotifierData);
    }
}
