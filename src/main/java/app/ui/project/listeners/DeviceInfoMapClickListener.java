/*
 * Opens a map-choice dialog at the location of the device shown by DeviceInfoActivity.
 */
package app.ui.project.listeners;

import android.view.View;

import app.dialog.listener.MapChooseDialog;
import com.pelralia.siter.manager.model.vo.DeviceInfoDataKtKt;
import com.pelralia.siter.manager.model.vo.ProjectDeviceInfoData;
import com.pelralia.siter.manager.ui.activitys.project.DeviceInfoActivity;

public final class DeviceInfoMapClickListener implements View.OnClickListener {
    public final DeviceInfoActivity activity;

    public DeviceInfoMapClickListener(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProjectDeviceInfoData deviceInfo = this.activity.getDeviceInfo();
        // When the activity holds no device info, the click does nothing.
        if (deviceInfo != null) {
            DeviceInfoActivity deviceInfoActivity = this.activity;
            // The dialog gets the latitude, the longitude and the full install address built by
            // getFullInstallAddress. It is shown right away.
            MapChooseDialog mapChooseDialog = new MapChooseDialog(deviceInfoActivity, deviceInfo.getLatitude(), deviceInfo.getLongitude(), DeviceInfoDataKtKt.getFullInstallAddress(deviceInfo));
            mapChooseDialog.show();
        }
    }
}
