/*
 * Observer that forwards each emitted StateData list to populateLines, the method
 * ConnectionListSubmitClickListener uses for online states it already holds.
 */
package app.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.StateData;
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForConnectionListFragment;

import java.util.List;

public final class ConnectionListRefreshObserver implements Observer<List<StateData>> {

    public final ProjectInfoForConnectionListFragment fragment;

    public ConnectionListRefreshObserver(ProjectInfoForConnectionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<StateData> lines) {
        // No null or empty check is made here, so populateLines gets the value exactly as emitted.
        fragment.populateLines(lines);
    }
}
