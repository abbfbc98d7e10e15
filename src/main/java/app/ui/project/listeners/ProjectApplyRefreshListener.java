/*
 * On a pull-to-refresh gesture, re-runs the project search in ProjectApplyListActivity; ending the
 * refresh spinner is not done by this class.
 */
package app.ui.project.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelralia.siter.manager.ui.activitys.project.ProjectApplyListActivity;

public final class ProjectApplyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ProjectApplyListActivity activity;

    public ProjectApplyRefreshListener(ProjectApplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.searchProjects();
    }
}
