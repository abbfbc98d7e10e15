/*
 * Passes each bound-user list delivered to this Observer to
 * GatewaySubDeviceInfoActivity.showBindUsers, keeping only a reference to the activity given at
 * construction.
 */
package app.ui.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.DeviceBindUserData;
import com.pelralia.siter.manager.ui.activitys.project.GatewaySubDeviceInfoActivity;

import java.util.List;

public final class BindUserListObserver implements Observer<List<DeviceBindUserData>> {
    public final GatewaySubDeviceInfoActivity activity;

    public BindUserListObserver(GatewaySubDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<DeviceBindUserData> deviceBindUserData) {
        // The list is forwarded as received, with no null, empty or duplicate checks.
        activity.showBindUsers(deviceBindUserData);
    }
}
