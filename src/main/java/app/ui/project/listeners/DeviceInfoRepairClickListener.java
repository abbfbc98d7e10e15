/*
 * Opens the repair order screen, filled in from the device shown in DeviceInfoActivity.
 */
package app.ui.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.model.vo.DeviceInfoDataKtKt;
import com.pelralia.siter.manager.model.vo.ProjectDeviceInfoData;
import com.pelralia.siter.manager.ui.activitys.project.CreateRepairOrderActivity;
import com.pelralia.siter.manager.ui.activitys.project.DeviceInfoActivity;

public final class DeviceInfoRepairClickListener implements View.OnClickListener {
    public final DeviceInfoActivity activity;

    public DeviceInfoRepairClickListener(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProjectDeviceInfoData deviceInfo = this.activity.getDeviceInfo();
        // Without device info nothing is launched, because every launch argument comes from it.
        if (deviceInfo != null) {
            CreateRepairOrderActivity.Companion companion = CreateRepairOrderActivity.Companion;
            DeviceInfoActivity deviceInfoActivity = this.activity;
            String projectId = deviceInfo.getProjectId();
            String deviceCode = deviceInfo.getCode();
            String deviceStatus = deviceInfo.getState().getValue();
            String status = deviceInfo.getStateName();
            // The location address goes into the slot held by lineNumber. The install address is
            // built separately by getFullInstallAddress.
            String lineNumber = deviceInfo.getLocationAddress();
            String deviceAddress = DeviceInfoDataKtKt.getFullInstallAddress(deviceInfo);
            long repairTime = deviceInfo.getLastCommunicationTime();
            // The launch arguments must stay in this order: project id, code, state value, state
            // name, fault content, location address, full install address, room, last
            // communication time, order info, and a literal false.
            companion.launch(deviceInfoActivity, projectId, deviceCode, deviceStatus, status, deviceInfo.getFaultContent(), lineNumber, deviceAddress, deviceInfo.getRoom(), repairTime, deviceInfo.getOrderInfo(), false);
        }
    }
}
