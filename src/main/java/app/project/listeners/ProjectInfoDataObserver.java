/*
 * Observer that hands each ProjectInfoData emission to ProjectInfoFragment.fillProjectInfo.
 */
package app.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.ProjectInfoData;
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoFragment;

public final class ProjectInfoDataObserver implements Observer<ProjectInfoData> {
    /**
     * The fragment that receives every emission. The observer holds it for as long as the observer
     * itself is kept.
     */
    public final ProjectInfoFragment fragment;

    public ProjectInfoDataObserver(ProjectInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ProjectInfoData data) {
        // Each emission, null included, is forwarded to fillProjectInfo without checks.
        fragment.fillProjectInfo(data);
    }
}
