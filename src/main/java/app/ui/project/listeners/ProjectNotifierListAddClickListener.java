/*
 * Opens the notifier add screen from the notifier list, picking the launch mode from the list's
 * type.
 */
package app.ui.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.project.ProjectNotifierAddActivity;
import com.pelralia.siter.manager.ui.activitys.project.ProjectNotifierListActivity;

public final class ProjectNotifierListAddClickListener implements View.OnClickListener {
    public final ProjectNotifierListActivity activity;

    public ProjectNotifierListAddClickListener(ProjectNotifierListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // getType returns an Integer, so it is checked for null before the comparison. Type 1
        // calls startCreateNotifier, type 2 calls startAddNotifier, and null or any other value
        // opens nothing.
        Integer listType = this.activity.getType();
        String nonNull;
        if (listType != null && listType == 1) {
            ProjectNotifierAddActivity.Launcher launcher = ProjectNotifierAddActivity.Launcher;
            ProjectNotifierListActivity projectNotifierListActivity = this.activity;
            // A null id is passed as an empty string, so a type-1 list with no id calls
            // startCreateNotifier(activity, "").
            nonNull = projectNotifierListActivity.getId();
            launcher.startCreateNotifier(projectNotifierListActivity, nonNull != null ? nonNull : "");
        } else if (listType != null && listType == 2) {
            ProjectNotifierAddActivity.Launcher launcher = ProjectNotifierAddActivity.Launcher;
            ProjectNotifierListActivity projectNotifierListActivity = this.activity;
            nonNull = projectNotifierListActivity.getId();
            launcher.startAddNotifier(projectNotifierListActivity, nonNull != null ? nonNull : "");
        }
    }
}
