package app.ui.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.project.ProjectNotifierEditActivity;

public final class ProjectNotifierEditSaveClickListener implements View.OnClickListener {
    public final ProjectNotifierEditActivity activity;

    public ProjectNotifierEditSaveClickListener(ProjectNotifierEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // editNotifier is always called with three empty strings. Nothing from the clicked view is read
        // here.
        this.activity.getMViewModel().editNotifier("", "", "");
    }
}
