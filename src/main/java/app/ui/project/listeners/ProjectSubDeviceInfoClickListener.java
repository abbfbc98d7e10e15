/*
 * Opens the notifier list for the sub-device shown in ProjectSubDeviceInfoActivity, using the
 * activity itself as the starting context.
 */
package app.ui.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.project.ProjectNotifierListActivity;
import com.pelralia.siter.manager.ui.activitys.project.ProjectSubDeviceInfoActivity;

public final class ProjectSubDeviceInfoClickListener implements View.OnClickListener {
    public final ProjectSubDeviceInfoActivity activity;

    public ProjectSubDeviceInfoClickListener(ProjectSubDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProjectNotifierListActivity.Navigator navigator = ProjectNotifierListActivity.Navigator;
        ProjectSubDeviceInfoActivity projectSubDeviceInfoActivity = this.activity;
        // A missing device id becomes an empty string, so startForDevice is still called and never
        // receives null.
        String nonNull = projectSubDeviceInfoActivity.getDeviceId();
        if (nonNull == null) {
            nonNull = "";
        }
        navigator.startForDevice(projectSubDeviceInfoActivity, nonNull);
    }
}
