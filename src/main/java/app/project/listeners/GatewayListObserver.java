/*
 * Observer that forwards each emitted StateData list unchanged to popFaults, the same renderer
 * GatewayListCheckClickListener uses.
 */
package app.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.StateData;
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForGatewayListFragment;

import java.util.List;

public final class GatewayListObserver implements Observer<List<StateData>> {

    public final ProjectInfoForGatewayListFragment fragment;

    public GatewayListObserver(ProjectInfoForGatewayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<StateData> lines) {
        // Null values reach popFaults as emitted.
        fragment.popFaults(lines);
    }
}
