/*
 * Connects a SwipeRefreshLayout pull to GatewaySubDeviceInfoActivity.fetchData, which does the
 * actual reload. The listener holds nothing but the activity reference.
 */
package app.ui.project.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelralia.siter.manager.ui.activitys.project.GatewaySubDeviceInfoActivity;

public final class GatewaySubDeviceInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GatewaySubDeviceInfoActivity activity;

    public GatewaySubDeviceInfoRefreshListener(GatewaySubDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Refetches on swipe.
        this.activity.fetchData();
    }
}
