package app.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.StateData;
import com.pelralia.siter.manager.ui.fragments.project.SubDeviceListFragment;

import java.util.List;

public final class SubDeviceListObserver2 implements Observer<List<StateData>> {
    public final SubDeviceListFragment fragment;

    public SubDeviceListObserver2(SubDeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<StateData> list) {
        // Line-data counterpart of SubDeviceStateObserver: each emission, null or empty included,
        // goes straight to showLinePopup.
        fragment.showLinePopup(list);
    }
}
