/*
 * Starts location updates from InstallAddGatewayActivity only once fine-location permission is
 * held.
 */
package app.workorder.listeners;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity;

// 点击获取数据
public final class InstallLocationPermissionClickListener implements View.OnClickListener {

    public final InstallAddGatewayActivity activity;

    public InstallLocationPermissionClickListener(InstallAddGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // When the permission is denied, this click only asks for it, with request code 0, and
        // does not start location; the user has to act again once it is granted.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0);
        } else {
            // Reached only when the permission is already granted, so startLocation runs without a
            // prompt.
            activity.getMViewModel().startLocation();
        }
    }
}
