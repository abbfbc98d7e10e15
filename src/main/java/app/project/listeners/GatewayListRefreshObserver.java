/*
 * Observer that forwards each emitted StateData list to popOnlines, the renderer
 * GatewayListSubmitClickListener uses for online states it already holds.
 */
package app.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.StateData;
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForGatewayListFragment;

import java.util.List;

public final class GatewayListRefreshObserver implements Observer<List<StateData>> {

    public final ProjectInfoForGatewayListFragment fragment;

    public GatewayListRefreshObserver(ProjectInfoForGatewayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<StateData> lines) {
        // The list is passed on without checks, null included.
        fragment.popOnlines(lines);
    }
}
