/*
 * Forwards each emitted StateData list to AbstractDeviceListFragment.populateStates with no
 * checks, so null and empty emissions reach it too.
 */
package app.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.StateData;
import com.pelralia.siter.manager.ui.fragments.project.AbstractDeviceListFragment;

import java.util.List;

public final class ProjectDeviceStateObserver implements Observer<List<StateData>> {
    public final AbstractDeviceListFragment fragment;

    public ProjectDeviceStateObserver(AbstractDeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<StateData> list) {
        fragment.populateStates(list);
    }
}
