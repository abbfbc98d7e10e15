/*
 * Hands each ProjectDeviceInfoData value delivered to this lifecycle Observer to
 * GatewaySubDeviceInfoActivity.showDeviceInfo, holding only the activity passed in.
 */
package app.ui.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.ProjectDeviceInfoData;
import com.pelralia.siter.manager.ui.activitys.project.GatewaySubDeviceInfoActivity;

/** 观察者：设备详情 */
public final class GatewaySubDeviceInfoObserver implements Observer<ProjectDeviceInfoData> {
    public final GatewaySubDeviceInfoActivity activity;

    public GatewaySubDeviceInfoObserver(GatewaySubDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ProjectDeviceInfoData deviceInfoData) {
        // The value is forwarded unchanged; a null value reaches the activity as null.
        activity.showDeviceInfo(deviceInfoData);
    }
}
