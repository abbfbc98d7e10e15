package app.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.model.vo.StateData;
import com.pelralia.siter.manager.ui.fragments.project.AbstractDeviceListFragment;

import java.util.List;

public final class ProjectDeviceSyncClick implements View.OnClickListener {
    public final AbstractDeviceListFragment fragment;

    public ProjectDeviceSyncClick(AbstractDeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Reuses line data the view model already holds. A null or empty list counts as not
        // loaded: it calls loadLines and shows nothing on this click.
        List<StateData> list = (List) AbstractDeviceListFragment.viewModelOf(fragment).getLineData().getValue();
        if ((list == null || list.isEmpty()) == false) {
            AbstractDeviceListFragment.populateLinesOf(fragment, list);
        } else {
            AbstractDeviceListFragment.viewModelOf(fragment).loadLines();
        }
    }
}
