/*
 * Connects the sub-device screen's SwipeRefreshLayout to loadDetail on
 * ProjectSubDeviceInfoActivity. The listener keeps no state besides that activity reference.
 */
package app.ui.project.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelralia.siter.manager.ui.activitys.project.ProjectSubDeviceInfoActivity;

public final class ProjectSubDeviceInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ProjectSubDeviceInfoActivity activity;

    public ProjectSubDeviceInfoRefreshListener(ProjectSubDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Reloads on swipe.
        this.activity.loadDetail();
    }
}
