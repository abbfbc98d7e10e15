/*
 * Fault-state button handler for the gateway list, built like the connection list version but
 * rendering through popFaults. Fault states the view model already holds are shown directly, and a
 * null or empty value triggers listFault.
 */
package app.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.model.vo.StateData;
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForGatewayListFragment;

import java.util.List;

/**
 * Shows the loaded states, or requests them when none are loaded yet.
 * @see ProjectInfoForGatewayListFragment
 */
public final class GatewayListCheckClickListener implements View.OnClickListener {

    public final ProjectInfoForGatewayListFragment fragment;

    public GatewayListCheckClickListener(ProjectInfoForGatewayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        List<StateData> lines = fragment.getViewModel().getFaultStates().getValue();
        // Null and empty are treated alike, so a project with no faults is requested again on
        // every tap.
        if (lines == null || lines.isEmpty()) {
            fragment.getViewModel().listFault();
        } else {
            fragment.popFaults(lines);
        }
    }
}
