/*
 * Passes each emitted StateData list to AbstractDeviceListFragment.populateLines without
 * filtering, so null and empty lists reach it as they are.
 */
package app.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.StateData;
import com.pelralia.siter.manager.ui.fragments.project.AbstractDeviceListFragment;

import java.util.List;

public final class ProjectDeviceListObserver implements Observer<List<StateData>> {
    public final AbstractDeviceListFragment fragment;

    public ProjectDeviceListObserver(AbstractDeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<StateData> list) {
        fragment.populateLines(list);
    }
}
