/*
 * Click handler for the connection list's fault-state button. It reuses the fault states already
 * held in the view model's LiveData and asks the view model to load them only when none are held.
 */
package app.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.model.vo.StateData;
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForConnectionListFragment;

import java.util.List;

/**
 * Shows the loaded states, or requests them when none are loaded yet.
 * @see ProjectInfoForConnectionListFragment
 */
public final class ConnectionListCheckClickListener implements View.OnClickListener {

    public final ProjectInfoForConnectionListFragment fragment;

    public ConnectionListCheckClickListener(ProjectInfoForConnectionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        List<StateData> lines = fragment.getViewModel().getFaultStates().getValue();
        // A null value, meaning nothing has been set yet, and an empty list both trigger
        // listFault, so an empty result is requested again on every tap.
        if (lines == null || lines.isEmpty()) {
            fragment.getViewModel().listFault();
        } else {
            fragment.populateStates(lines);
        }
    }
}
