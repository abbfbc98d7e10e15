/*
 * On click, asks the add-notifier activity's view model to run deleteProjectNotifier with the
 * activity's current id. No other input is read.
 */
package app.ui.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.project.ProjectNotifierAddActivity;

public final class ProjectNotifierAddConfirmClickListener implements View.OnClickListener {
    public final ProjectNotifierAddActivity activity;

    public ProjectNotifierAddConfirmClickListener(ProjectNotifierAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getMViewModel().deleteProjectNotifier(this.activity.getId());
    }
}
