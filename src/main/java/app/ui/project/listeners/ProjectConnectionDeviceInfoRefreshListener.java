/*
 * Connects a swipe-to-refresh gesture to loadDeviceInfo on ProjectConnectionDeviceInfoActivity, so
 * each pull asks the activity to load the device info again.
 */
package app.ui.project.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelralia.siter.manager.ui.activitys.project.ProjectConnectionDeviceInfoActivity;

public final class ProjectConnectionDeviceInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ProjectConnectionDeviceInfoActivity activity;

    public ProjectConnectionDeviceInfoRefreshListener(ProjectConnectionDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.loadDeviceInfo();
    }
}
