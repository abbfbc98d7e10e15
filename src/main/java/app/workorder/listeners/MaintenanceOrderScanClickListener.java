/*
 * Click handler that opens the scan screen from the maintenance-order activity for a result.
 */
package app.workorder.listeners;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.scan.ScanActivity;
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderActivity;

public final class MaintenanceOrderScanClickListener implements View.OnClickListener {

    public final MaintenanceOrderActivity activity;

    public MaintenanceOrderScanClickListener(MaintenanceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The value 1 goes both in the request extra and as the request code, so both ends can
        // tell this launch apart.
        this.activity.startActivityForResult(new Intent(this.activity, ScanActivity.class).putExtra("request", 1), 1);
    }

}
