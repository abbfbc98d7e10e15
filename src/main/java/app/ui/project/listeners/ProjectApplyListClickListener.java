/*
 * Runs the project search on ProjectApplyListActivity whenever the view this listener is attached
 * to is clicked, whatever that view is.
 */
package app.ui.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.project.ProjectApplyListActivity;

public final class ProjectApplyListClickListener implements View.OnClickListener {
    public final ProjectApplyListActivity activity;

    public ProjectApplyListClickListener(ProjectApplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.searchProjects();
    }
}
