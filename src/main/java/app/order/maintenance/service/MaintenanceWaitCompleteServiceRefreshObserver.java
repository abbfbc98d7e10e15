package app.order.maintenance.service;

import androidx.lifecycle.Observer;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitCompleteServiceFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("kotlin:S1118")
public final class MaintenanceWaitCompleteServiceRefreshObserver implements Observer<Integer> {
    public final MaintenanceWaitCompleteServiceFragment fragment;

    public MaintenanceWaitCompleteServiceRefreshObserver(MaintenanceWaitCompleteServiceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The emitted value is ignored, so any change calls autoRefresh() on the fragment's
     * SmartRefreshLayout. It throws if the fragment has no view at that moment.
     */
    @Override
    public final void onChanged(Integer integer) {
        ((SmartRefreshLayout) this.fragment.getView().findViewById(ViewIds.smartRefreshLayout)).autoRefresh();
    }
}
