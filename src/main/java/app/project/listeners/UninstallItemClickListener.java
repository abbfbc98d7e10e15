/*
 * Click listener bound to one project row. A tap asks the uninstall list fragment's view model to
 * unbind that project by its id.
 */
package app.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.model.vo.ProjectData;
import com.pelralia.siter.manager.ui.fragments.project.ProjectUninstallListFragment;

/**
 * @see ProjectUninstallListFragment
 */
public final class UninstallItemClickListener implements View.OnClickListener {

    public final ProjectUninstallListFragment fragment;
    /**
     * The row's project, captured when the listener is built.
     */
    public final ProjectData projectData;

    public UninstallItemClickListener(
            ProjectUninstallListFragment fragment,
            ProjectData projectData) {
        this.fragment = fragment;
        this.projectData = projectData;
    }

    @Override
    public final void onClick(View v) {
        // The id is read when the tap happens and passed to unBindProject. The listener does not
        // change the list itself.
        fragment.getMViewModel().unBindProject(projectData.getId());
    }
}
