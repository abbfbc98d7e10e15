/*
 * Search button listener for ProjectInfoForConnectionListFragment; a click calls
 * loadDevices(true), the same call that ProjectInfoSearchEditorAction makes for the keyboard
 * search key.
 */
package app.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForConnectionListFragment;

public final class ProjectInfoSearchClick implements View.OnClickListener {
    public final ProjectInfoForConnectionListFragment fragment;

    public ProjectInfoSearchClick(ProjectInfoForConnectionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.loadDevices(true);
    }
}
