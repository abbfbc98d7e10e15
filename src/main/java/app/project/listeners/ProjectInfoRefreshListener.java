/*
 * Swipe-to-refresh callback that reloads project info by calling ProjectInfoFragment.loadInfo.
 */
package app.project.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoFragment;

public final class ProjectInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Target fragment, held by a strong reference from this listener.
     */
    public final ProjectInfoFragment fragment;

    public ProjectInfoRefreshListener(ProjectInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Each swipe gesture delegates straight to ProjectInfoFragment.loadInfo.
        fragment.loadInfo();
    }
}
