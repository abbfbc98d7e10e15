/*
 * Click handler that opens a map-choice dialog for one inspection record, taking its context from
 * the page object's getActivity.
 */
package app.workorder.listeners;

import android.view.View;

import app.dialog.listener.MapChooseDialog;

import com.pelralia.siter.manager.model.vo.OrderDetailInspectData;

public final class InspectOrderDetailPageMapListener implements View.OnClickListener {

    public final InspectOrderDetailObserver2 page;

    public final OrderDetailInspectData data;

    public InspectOrderDetailPageMapListener(InspectOrderDetailObserver2 page, OrderDetailInspectData data) {
        this.page = page;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        // Location fields are read from the stored data at click time, and a new dialog is built
        // on every click.
        MapChooseDialog dialog = new MapChooseDialog(this.page.getActivity(), this.data.getLatitude(), this.data.getLongitude(), this.data.getAddress());
        dialog.show();
    }

}
