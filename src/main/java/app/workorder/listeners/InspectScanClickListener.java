/*
 * Opens ScanActivity from InspectOrderActivity for a result when the scan control is clicked.
 */
package app.workorder.listeners;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.scan.ScanActivity;
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderActivity;

public final class InspectScanClickListener implements View.OnClickListener {

    public final InspectOrderActivity activity;

    public InspectScanClickListener(InspectOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The value 2 is both the "request" extra and the request code, so the reply reaches
        // onActivityResult with requestCode 2, apart from AddRepairScanClickListener's 4.
        int request = 2;
        activity.startActivityForResult(new Intent(activity, ScanActivity.class).putExtra("request", request), request);
    }
}
