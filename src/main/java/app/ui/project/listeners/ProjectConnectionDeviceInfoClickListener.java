/*
 * Opens the notifier list for the device shown in ProjectConnectionDeviceInfoActivity, using the
 * activity itself as the starting context.
 */
package app.ui.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.project.ProjectConnectionDeviceInfoActivity;
import com.pelralia.siter.manager.ui.activitys.project.ProjectNotifierListActivity;

public final class ProjectConnectionDeviceInfoClickListener implements View.OnClickListener {
    public final ProjectConnectionDeviceInfoActivity activity;

    public ProjectConnectionDeviceInfoClickListener(ProjectConnectionDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProjectNotifierListActivity.Navigator navigator = ProjectNotifierListActivity.Navigator;
        ProjectConnectionDeviceInfoActivity projectConnectionDeviceInfoActivity = activity;
        // getDeviceId may return null. Null is swapped for an empty string, so startForDevice
        // always runs, with "" when no id is set.
        String nonNull = projectConnectionDeviceInfoActivity.getDeviceId();
        if (nonNull == null) {
            nonNull = "";
        }
        navigator.startForDevice(projectConnectionDeviceInfoActivity, nonNull);
    }
}
