/*
 * Click handler that shows online device lines for AbstractDeviceListFragment. It uses the view
 * model's cached online list when that list has entries and otherwise asks the view model to load
 * it.
 */
package app.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.model.vo.StateData;
import com.pelralia.siter.manager.ui.fragments.project.AbstractDeviceListFragment;
import com.pelralia.siter.manager.ui.fragments.project.vm.AbstractDeviceListViewModel;

import java.util.List;

public final class ProjectDeviceSyncClick implements View.OnClickListener {
    public final AbstractDeviceListFragment fragment;

    public ProjectDeviceSyncClick(AbstractDeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        List<StateData> list = (List) ((AbstractDeviceListViewModel) fragment.getViewModel()).getOnlineDevices().getValue();
        // A null or empty list counts as nothing cached: listOnline is requested and no lines are
        // shown on this click.
        if ((list == null || list.isEmpty()) == false) {
            fragment.populateLines(list);
        } else {
            ((AbstractDeviceListViewModel) fragment.getViewModel()).listOnline();
        }
    }
}
