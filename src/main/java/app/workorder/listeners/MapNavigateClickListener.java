/*
 * Opens a map-choice dialog for navigating to a device's installed location.
 */
package app.workorder.listeners;

import android.view.View;

import app.dialog.listener.MapChooseDialog;
import com.pelralia.siter.manager.model.vo.ProjectDeviceInfoData;

// 导航
public final class MapNavigateClickListener implements View.OnClickListener {

    public final DeviceInfoObserver owner;

    public final ProjectDeviceInfoData info;

    public MapNavigateClickListener(DeviceInfoObserver owner, ProjectDeviceInfoData info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        // Latitude, longitude and install address all come from the info captured at construction,
        // and the dialog uses the owner's activity as its host.
        new MapChooseDialog(owner.activity, info.getLatitude(), info.getLongitude(), info.getInstallAddress()).show();
    }
}
