package app.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.model.vo.StateData;
import com.pelralia.siter.manager.ui.fragments.project.SubDeviceListFragment;

import java.util.List;

public final class SubDeviceRefreshClick implements View.OnClickListener {
    public final SubDeviceListFragment fragment;

    public SubDeviceRefreshClick(SubDeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Does for states what the sync click does for lines. A non-empty cached list opens the
        // state popup; otherwise loadFaultStates runs and no popup shows yet.
        List<StateData> list = (List) fragment.getMViewModel().getFaultStates().getValue();
        if ((list == null || list.isEmpty()) == false) {
            fragment.showStatePopup(list);
        } else {
            fragment.getMViewModel().loadFaultStates();
        }
    }
}
