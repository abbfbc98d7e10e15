/*
 * Observer that passes each emitted StateData list to populateStates, the same method
 * ConnectionListCheckClickListener calls with fault states it already holds.
 */
package app.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.StateData;
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForConnectionListFragment;

import java.util.List;

public final class ConnectionListObserver implements Observer<List<StateData>> {

    public final ProjectInfoForConnectionListFragment fragment;

    public ConnectionListObserver(ProjectInfoForConnectionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<StateData> lines) {
        // The list is passed on without checks, null included.
        fragment.populateStates(lines);
    }
}
