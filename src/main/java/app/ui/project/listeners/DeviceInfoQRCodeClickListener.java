/*
 * Starts the QR code activity for the device shown in DeviceInfoActivity, passing the device's id
 * and code.
 */
package app.ui.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.model.vo.ProjectDeviceInfoData;
import com.pelralia.siter.manager.ui.activitys.project.CreateDeviceQRCodeActivity;
import com.pelralia.siter.manager.ui.activitys.project.DeviceInfoActivity;

public final class DeviceInfoQRCodeClickListener implements View.OnClickListener {
    public final DeviceInfoActivity activity;

    public DeviceInfoQRCodeClickListener(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CreateDeviceQRCodeActivity.CreateDeviceQRCodeLauncher launcher = CreateDeviceQRCodeActivity.CreateDeviceQRCodeLauncher;
        DeviceInfoActivity deviceInfoActivity = this.activity;
        ProjectDeviceInfoData deviceInfo = deviceInfoActivity.getDeviceInfo();
        // The id falls back to an empty string when there is no device info or when its id is
        // null.
        String deviceId;
        if (deviceInfo == null || (deviceId = deviceInfo.getId()) == null) {
            deviceId = "";
        }
        // The device info is read again for the code, and the launch happens in every case. With
        // no info the call is start(activity, "", ""). With a null id and code "A1" it is
        // start(activity, "", "A1").
        ProjectDeviceInfoData deviceInfo2 = this.activity.getDeviceInfo();
        String deviceCode;
        if (deviceInfo2 != null && (deviceCode = deviceInfo2.getCode()) != null) {
            launcher.start(deviceInfoActivity, deviceId, deviceCode);
        } else {
            launcher.start(deviceInfoActivity, deviceId, "");
        }
    }
}
