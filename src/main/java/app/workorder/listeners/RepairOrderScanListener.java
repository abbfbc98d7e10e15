/*
 * Scan button handler that opens ScanActivity from RepairOrderActivity and waits for its result.
 */
package app.workorder.listeners;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.scan.ScanActivity;
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderActivity;

public final class RepairOrderScanListener implements View.OnClickListener {

    public final RepairOrderActivity activity;

    public RepairOrderScanListener(RepairOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The extra named request and the request code both carry 3, so the scan result comes back
        // to RepairOrderActivity's onActivityResult with request code 3.
        activity.startActivityForResult(new Intent(activity, ScanActivity.class).putExtra("request", 3), 3);
    }
}
