/*
 * Links the pull-to-refresh gesture of a SwipeRefreshLayout to
 * GatewayInfoFragment.fetchGatewayInfo, so each swipe starts a new fetch of gateway data.
 */
package app.project.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelralia.siter.manager.ui.fragments.project.GatewayInfoFragment;

public final class GatewayRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GatewayInfoFragment fragment;

    public GatewayRefreshListener(GatewayInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.fetchGatewayInfo();
    }
}
