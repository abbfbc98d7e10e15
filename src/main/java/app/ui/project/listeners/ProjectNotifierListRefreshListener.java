/*
 * Turns a pull on the notifier list's SwipeRefreshLayout into a call to loadData on
 * ProjectNotifierListActivity, which does the actual reload.
 */
package app.ui.project.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelralia.siter.manager.ui.activitys.project.ProjectNotifierListActivity;

public final class ProjectNotifierListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ProjectNotifierListActivity activity;

    public ProjectNotifierListRefreshListener(ProjectNotifierListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.loadData();
    }
}
