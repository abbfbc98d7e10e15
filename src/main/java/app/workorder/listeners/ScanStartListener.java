/*
 * Opens the scan screen from the add-device activity, with intent extra "request" set to 6 and 6
 * as the request code.
 */
package app.workorder.listeners;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.scan.ScanActivity;
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity;

/** Startet die Scan-Activity mit Request-Code 6. */
public final class ScanStartListener implements View.OnClickListener {
    public final InstallAddDeviceActivity activity;

    public ScanStartListener(InstallAddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The same 6 goes in the extra and the request code; the scan result returns to the
        // add-device activity under code 6.
        activity.startActivityForResult(
            new Intent(activity, ScanActivity.class).putExtra("request", 6),
            6
        );
    }
}
