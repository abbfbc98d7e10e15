package app.ui.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.project.ProjectNotifierEditActivity;

public final class ProjectNotifierEditClickListener implements View.OnClickListener {
    public final ProjectNotifierEditActivity activity;

    public ProjectNotifierEditClickListener(ProjectNotifierEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // deleteNotifier is always called with an empty string, whatever view was clicked.
        this.activity.getMViewModel().deleteNotifier("");
    }
}
