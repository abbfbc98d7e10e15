/*
 * Observer that passes each emitted list of ProjectStatisticsData to
 * ProjectInfoFragment.showStatistics, so showStatistics runs on every change of the observed
 * LiveData.
 */
package app.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.ProjectStatisticsData;
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoFragment;

import java.util.List;

public final class ProjectStatisticsObserver implements Observer<List<ProjectStatisticsData>> {

    /**
     * The fragment that receives each statistics list.
     */
    public final ProjectInfoFragment fragment;

    public ProjectStatisticsObserver(ProjectInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<ProjectStatisticsData> lists) {
        // Each emission, null or empty included, is forwarded to showStatistics without checks.
        fragment.showStatistics(lists);
    }
}
