/*
 * Observes an Integer stream and, on each change, starts an automatic refresh of the
 * smartRefreshLayout inside the held inspect wait-complete service fragment.
 */
package app.ui.workorder.inspect.listener;

import androidx.lifecycle.Observer;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitCompleteServiceFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class InspectWaitCompleteServiceRefreshObserver implements Observer<Integer> {
    public final InspectWaitCompleteServiceFragment fragment;

    public InspectWaitCompleteServiceRefreshObserver(InspectWaitCompleteServiceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The emitted number is ignored, so any emission, even one that repeats the previous value,
     * triggers a refresh; the fragment's view must exist when it arrives.
     */
    @Override
    public final void onChanged(Integer t) {
        ((SmartRefreshLayout) this.fragment.getView().findViewById(ViewIds.smartRefreshLayout)).autoRefresh();
    }
}
