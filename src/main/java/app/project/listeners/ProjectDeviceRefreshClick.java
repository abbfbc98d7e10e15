/*
 * Click handler that shows fault device states for AbstractDeviceListFragment. It uses the view
 * model's cached fault list when that list has entries and otherwise asks the view model to load
 * it.
 */
package app.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.model.vo.StateData;
import com.pelralia.siter.manager.ui.fragments.project.AbstractDeviceListFragment;
import com.pelralia.siter.manager.ui.fragments.project.vm.AbstractDeviceListViewModel;

import java.util.List;

public final class ProjectDeviceRefreshClick implements View.OnClickListener {
    public final AbstractDeviceListFragment fragment;

    public ProjectDeviceRefreshClick(AbstractDeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        List<StateData> list = (List) ((AbstractDeviceListViewModel) fragment.getViewModel()).getFaultDevices().getValue();
        // A null or empty list counts as nothing cached: listFault is requested and nothing is
        // shown on this click.
        if ((list == null || list.isEmpty()) == false) {
            fragment.populateStates(list);
        } else {
            ((AbstractDeviceListViewModel) fragment.getViewModel()).listFault();
        }
    }
}
