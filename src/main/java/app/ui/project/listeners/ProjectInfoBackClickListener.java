/*
 * Finishes ProjectInfoActivity on any click, acting as its back control. The clicked view is never
 * read.
 */
package app.ui.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.project.ProjectInfoActivity;

public final class ProjectInfoBackClickListener implements View.OnClickListener {
    public final ProjectInfoActivity activity;

    public ProjectInfoBackClickListener(ProjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
