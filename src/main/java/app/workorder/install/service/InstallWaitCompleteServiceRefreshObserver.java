/*
 * Observes an Integer stream and, on each change, starts an automatic refresh of the
 * smartRefreshLayout in the held install wait-complete service fragment.
 */
package app.workorder.install.service;

import androidx.lifecycle.Observer;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitCompleteServiceFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class InstallWaitCompleteServiceRefreshObserver implements Observer<Integer> {
    public final InstallWaitCompleteServiceFragment fragment;

    public InstallWaitCompleteServiceRefreshObserver(InstallWaitCompleteServiceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The emitted value is ignored, so any emission, including a repeated number, triggers a
     * refresh; the fragment's view must exist when it arrives.
     */
    @Override
    public final void onChanged(Integer t) {
        ((SmartRefreshLayout) this.fragment.getView().findViewById(ViewIds.smartRefreshLayout)).autoRefresh();
    }
}
