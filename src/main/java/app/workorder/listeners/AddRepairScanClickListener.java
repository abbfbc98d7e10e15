/*
 * Opens ScanActivity from AddWorkOrderRepairActivity for a result when the scan control is
 * clicked.
 */
package app.workorder.listeners;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.scan.ScanActivity;
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderRepairActivity;

public final class AddRepairScanClickListener implements View.OnClickListener {

    public final AddWorkOrderRepairActivity activity;

    public AddRepairScanClickListener(AddWorkOrderRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The same 4 is sent as the "request" extra and used as the request code, so the reply
        // reaches the activity's onActivityResult with requestCode 4, distinct from
        // InspectScanClickListener's 2.
        int request = 4;
        activity.startActivityForResult(new Intent(activity, ScanActivity.class).putExtra("request", request), request);
    }
}
