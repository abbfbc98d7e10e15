/*
 * Click handler that opens the scan screen from the add-gateway activity for a result.
 */
package app.workorder.listeners;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.scan.ScanActivity;
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity;

public final class InstallAddGatewayScanClickListener implements View.OnClickListener {

    public final InstallAddGatewayActivity activity;

    public InstallAddGatewayScanClickListener(InstallAddGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The value 5 goes both in the request extra and as the request code, so both ends can
        // tell this launch apart.
        this.activity.startActivityForResult(new Intent(this.activity, ScanActivity.class)
                .putExtra("request", 5), 5);
    }

}
