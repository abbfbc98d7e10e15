/*
 * Observer that passes each emitted list of ProjectNotifierData to
 * ProjectInfoFragment.showNotifiers, so showNotifiers runs on every change of the observed
 * LiveData.
 */
package app.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.ProjectNotifierData;
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoFragment;

import java.util.List;

public final class ProjectNotifierObserver implements Observer<List<ProjectNotifierData>> {
    /**
     * The fragment that receives each notifier list.
     */
    public final ProjectInfoFragment fragment;

    public ProjectNotifierObserver(ProjectInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<ProjectNotifierData> lists) {
        // Each emission, null or empty included, is forwarded to showNotifiers without checks.
        fragment.showNotifiers(lists);
    }
}
