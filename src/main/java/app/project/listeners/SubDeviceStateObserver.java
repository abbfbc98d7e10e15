package app.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.StateData;
import com.pelralia.siter.manager.ui.fragments.project.SubDeviceListFragment;

import java.util.List;

public final class SubDeviceStateObserver implements Observer<List<StateData>> {
    public final SubDeviceListFragment fragment;

    public SubDeviceStateObserver(SubDeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<StateData> list) {
        // Every state emission goes to showStatePopup with no filtering here, including null or
        // empty lists.
        fragment.showStatePopup(list);
    }
}
