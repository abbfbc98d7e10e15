/*
 * On click, checks fine location permission for the add-device screen: when denied the system
 * permission prompt is shown, otherwise the view model starts locating.
 */
package app.workorder.listeners;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity;

/** Prüft die Standortberechtigung und fordert sie an oder fragt den Standort ab. */
public final class LocationPermissionListener implements View.OnClickListener {
    public final InstallAddDeviceActivity activity;

    public LocationPermissionListener(InstallAddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Request code 0 returns to the activity's permission result callback; this branch only
        // asks and does not start locating itself.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0);
        } else {
            activity.getMViewModel().startLocation();
        }
    }
}
