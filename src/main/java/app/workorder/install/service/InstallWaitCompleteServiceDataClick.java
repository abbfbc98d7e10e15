/*
 * Click listener bound to one list row that asks the fragment's view model to apply completion for
 * that row's order id and position.
 */
package app.workorder.install.service;

import android.view.View;

import com.pelralia.siter.manager.model.vo.OrderInfoInstallData;
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitCompleteServiceFragment;

public final class InstallWaitCompleteServiceDataClick implements View.OnClickListener {
    public final InstallWaitCompleteServiceFragment fragment;
    public final View view;
    public final OrderInfoInstallData data;
    public final int position;

    /**
     * All four values are fixed when the listener is built, so a click reports the id and position
     * the row had at binding time.
     */
    public InstallWaitCompleteServiceDataClick(InstallWaitCompleteServiceFragment fragment, View view, OrderInfoInstallData data, int position) {
        this.fragment = fragment;
        this.view = view;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View clickedView) {
        // Only the fragment, data and position are read here, and the view model is fetched at
        // click time, so the one current when the click happens is used.
        this.fragment.getViewModel().applyComplete(this.data.getId(), this.position);
    }
}
