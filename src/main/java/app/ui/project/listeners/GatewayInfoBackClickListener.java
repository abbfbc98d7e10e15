/*
 * Closes the gateway info screen on any click by calling finish on its activity. Nothing is read
 * from the clicked view.
 */
package app.ui.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.project.GatewayInfoActivity;

public final class GatewayInfoBackClickListener implements View.OnClickListener {
    public final GatewayInfoActivity activity;

    public GatewayInfoBackClickListener(GatewayInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
