package app.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.model.vo.StateData;
import com.pelralia.siter.manager.ui.fragments.project.SubDeviceListFragment;

import java.util.List;

public final class SubDeviceSyncClick implements View.OnClickListener {
    public final SubDeviceListFragment fragment;

    public SubDeviceSyncClick(SubDeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Cached line data opens the popup at once. A null or empty list only requests loadOnlineStates,
        // so no popup appears on this click.
        List<StateData> list = (List) fragment.getMViewModel().getOnlineStates().getValue();
        if ((list == null || list.isEmpty()) == false) {
            fragment.showLinePopup(list);
        } else {
            fragment.getMViewModel().loadOnlineStates();
        }
    }
}
