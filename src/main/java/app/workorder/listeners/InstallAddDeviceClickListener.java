/*
 * Add-device button handler that opens InstallAddDeviceActivity again with the same identifying
 * extras the current instance was launched with, then finishes the current instance. The activity
 * is reached through the host observer, so the listener keeps no reference of its own to it.
 */
package app.workorder.listeners;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity;

/**
 * 添加设备
 *
 * @see InstallAddDeviceActivity
 */
public final class InstallAddDeviceClickListener implements View.OnClickListener {

    public final InstallDeviceConfirmObserver host;

    public InstallAddDeviceClickListener(InstallDeviceConfirmObserver host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(host.getInstallAddDeviceActivity(), InstallAddDeviceActivity.class);
        // The five string extras id, gatewayId, gatewayName, projectId and projectName are copied
        // one by one from the current intent. An extra that is missing is copied as null.
        intent.putExtra("id", host.getInstallAddDeviceActivity().getIntent().getStringExtra("id"));
        intent.putExtra("gatewayId", host.getInstallAddDeviceActivity().getIntent().getStringExtra("gatewayId"));
        intent.putExtra("gatewayName", host.getInstallAddDeviceActivity().getIntent().getStringExtra("gatewayName"));
        intent.putExtra("projectId", host.getInstallAddDeviceActivity().getIntent().getStringExtra("projectId"));
        intent.putExtra("projectName", host.getInstallAddDeviceActivity().getIntent().getStringExtra("projectName"));
        // The new instance is started first, so the screen is replaced rather than closed.
        host.getInstallAddDeviceActivity().startActivity(intent);
        // Finishing after startActivity means Back from the new screen skips this instance.
        host.getInstallAddDeviceActivity().finish();
    }
}
