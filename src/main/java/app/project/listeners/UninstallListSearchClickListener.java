/*
 * Search-button handler that reloads the uninstall list with loadData(true), the same call as the
 * keyboard path in UninstallListSearchActionListener.
 */
package app.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.fragments.project.ProjectUninstallListFragment;

/**
 * 搜索
 * @see ProjectUninstallListFragment
 */
public final class UninstallListSearchClickListener implements View.OnClickListener {

    public final ProjectUninstallListFragment fragment;

    public UninstallListSearchClickListener(ProjectUninstallListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.loadData(true);
    }
}
