/*
 * Click handler that closes the gateway-detail service activity it holds by calling finish on it.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderGatewayDetailServiceActivity;

public final class InstallOrderGatewayDetailFinishListener implements View.OnClickListener {

    /**
     * Set once in the constructor and never replaced.
     */
    public final InstallOrderGatewayDetailServiceActivity activity;

    public InstallOrderGatewayDetailFinishListener(InstallOrderGatewayDetailServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

}
